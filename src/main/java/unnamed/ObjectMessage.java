/*
 * Message type with one config field whose presence is tracked in bitField0_. A default instance
 * is registered with LiteMessage when the class loads.
 */
package unnamed;

public final class ObjectMessage extends LiteMessage {
    private static final ObjectMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigMessage config_;

    static {
        ObjectMessage defaultInstance = new ObjectMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ObjectMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage argument) {
        ObjectMessage kvsMessage = DEFAULT_INSTANCE;
        // Codes are shifted down by one: 1 gives byte 1, 3 a MessageInfo, 4 a new instance, 5 a
        // generic builder and 6 the default. Any other code throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(kvsMessage, "", new Object[]{"", ""});
            case 3:
                return new ObjectMessage();
            case 4:
                return new GenericMessageBuilder(kvsMessage);
            case 5:
                return kvsMessage;
            default:
                throw null;
        }
    }
}
