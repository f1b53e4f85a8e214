/*
 * Base for back handlers that carry a mutable enabled flag; subclasses implement handleBack.
 */
package unnamed;

public abstract class BackCallback {
    public boolean enabled;

    protected BackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleBack();
}
