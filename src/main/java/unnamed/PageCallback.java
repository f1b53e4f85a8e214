/*
 * Receives flags, a default flag and scale values per index.
 */
package unnamed;

public interface PageCallback {
    void setFlags(int i);

    void setDefaultFlag(int i);

    void setScale(int i, float f);
}
