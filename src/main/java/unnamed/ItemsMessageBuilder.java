/*
 * Builder for ItemsMessage that passes the default instance on to GenericMessageBuilder.
 */
package unnamed;

public final class ItemsMessageBuilder extends GenericMessageBuilder {
    public ItemsMessageBuilder(ItemsMessage defaultInstance) {
        super(defaultInstance);
    }
}
