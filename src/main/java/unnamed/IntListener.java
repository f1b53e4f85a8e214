/*
 * Callback that receives an int through either a primary or a secondary method.
 */
package unnamed;

public interface IntListener {
    void onPrimaryValue(int value);

    void onSecondaryValue(int value);
}
