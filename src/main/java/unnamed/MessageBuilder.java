/*
 * Builder whose constructor passes the given message straight to its base builder.
 */
package unnamed;

public final class MessageBuilder extends BaseMessageBuilder {
    public MessageBuilder(LiteMessage message) {
        super(message);
    }
}
