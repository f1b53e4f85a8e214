/*
 * A message type holding settings, a header, a tag list and item kinds stored as ints. A static
 * default instance is registered with LiteMessage when the class loads, and builders, fresh
 * instances and the default all come from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemsMessage extends LiteMessage {
    private static final ItemsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private SettingsMessage settings_;
    private StringPairMessage header_;
    private ProtoList tags_ = ProtoArrayList.EMPTY;
    private IntList items_ = IntArrayList.EMPTY;

    static {
        ItemsMessage defaultInstance = new ItemsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ItemsMessage.class, defaultInstance);
    }

    public static ItemsMessageBuilder newBuilder() {
        return (ItemsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage argument) {
        ItemsMessage itemsMessage = DEFAULT_INSTANCE;
        // The code is shifted down by one. Code 1 gives byte 1, 3 a MessageInfo, 4 a new empty
        // message, 5 a builder on the default and 6 the default itself. Any other code reaches
        // throw null, a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(itemsMessage, "", new Object[]{"", "", "", "", TagMessage.class, "", ItemKindVerifier.INSTANCE});
            case 3:
                return new ItemsMessage();
            case 4:
                return new ItemsMessageBuilder(itemsMessage);
            case 5:
                return itemsMessage;
            default:
                throw null;
        }
    }

    public final void setSettings(SettingsMessage value) {
        this.settings_ = value;
        // Bit 1 of bitField0_ records that settings has been set.
        this.bitField0_ |= 1;
    }

    public final void addAllItems(ArrayList values) {
        IntList itemList = this.items_;
        // A list that is not mutable is first replaced by a mutable copy with twice its length as
        // capacity, so 3 items get room for 6. Each ItemKind is then appended by its number.
        if (!((AbstractProtoList) itemList).isMutable) {
            int length = ((IntArrayList) itemList).length;
            this.items_ = ((IntArrayList) itemList).mutableCopyWithCapacity(length + length);
        }
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ItemKind item = (ItemKind) it.next();
            ((IntArrayList) this.items_).addInt(item.number);
        }
    }
}
