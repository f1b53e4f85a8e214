/*
 * Message type with two string fields, key_ and value_, both starting empty. Its default instance
 * is registered with LiteMessage when the class loads.
 */
package unnamed;

public final class StringPairMessage extends LiteMessage {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String key_ = "";
    private String value_ = "";

    static {
        StringPairMessage defaultInstance = new StringPairMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(StringPairMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage argument) {
        StringPairMessage kvMessage = DEFAULT_INSTANCE;
        // The code minus one selects the result: 1 gives byte 1, 3 a MessageInfo, 4 a new
        // instance, 5 a generic builder and 6 the default. Other codes throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(kvMessage, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new GenericMessageBuilder(kvMessage);
            case 5:
                return kvMessage;
            default:
                throw null;
        }
    }
}
