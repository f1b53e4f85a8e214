/*
 * Message type whose one default instance is created and registered at class load. dynamicMethod
 * answers framework requests by number, returning that instance, fresh copies, a builder or field
 * info.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int counter_;
    private int flags_;
    private mo1 settings;

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, instance);
    }

    @Override 
    public final Object dynamicMethod(int method, LiteMessage other) {
        // Method 1 returns 1, 3 field info for the default instance, 4 a new message, 5 a builder
        // and 6 the default instance; 2 and any other number throw a NullPointerException through
        // throw null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new GenericMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] fieldInfo = {"", "", tl1.u, ""};
            ProtoMessage protoMessage = DEFAULT_INSTANCE;
            return new MessageInfo(protoMessage, "", fieldInfo);
        }
        return (byte) 1;
    }
}
