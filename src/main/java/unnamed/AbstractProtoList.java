/*
 * Base for list types that fix, once at construction, whether they may be changed.
 */
package unnamed;

public abstract class AbstractProtoList {
    public final boolean isMutable;

    protected AbstractProtoList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
