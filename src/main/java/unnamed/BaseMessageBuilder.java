/*
 * Keeps a default message together with a working instance obtained by calling dynamicMethod(4,
 * null) on that default.
 */
package unnamed;

public abstract class BaseMessageBuilder {
    public final LiteMessage defaultInstance;
    public final LiteMessage instance;

    protected BaseMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessage) defaultInstance.dynamicMethod(4, null);
    }
}
