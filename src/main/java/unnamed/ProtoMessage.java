package unnamed;

public final class ProtoMessage extends hr1 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int counter_;
    private int flags_;
    private mo1 settings;

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        hr1.g(ProtoMessage.class, instance);
    }

    @Override 
    public final Object dispatchMethod(int method, hr1 other) {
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
                    return new lp1(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] fieldInfo = {"", "", tl1.u, ""};
            ProtoMessage protoMessage = DEFAULT_INSTANCE;
            return new as1(protoMessage, "", fieldInfo);
        }
        return (byte) 1;
    }
}
