/*
 * Base for lite messages: subclasses report their serialized size and write themselves to a
 * CodedOutput, and a transient field can hold a cached hash. The static addAll appends values to a
 * proto list, growing capacity once up front and rejecting nulls without leaving a partial append.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class LiteMessageBase  {

    protected transient int memoizedHash;

    public abstract int getSerializedSize();

    public abstract int writeTo(CodedOutput output);

    public static void addAll(ArrayList values, MutableProtoList list) {
        Charset charset = StandardCharsets.UTF_8;
        int size = values.size();
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + size);
        } else if (list instanceof GrowableProtoList) {
            GrowableProtoList protoList = (GrowableProtoList) list;
            int required = protoList.size + size;
            Object[] elements = protoList.elements;
            int capacity = elements.length;
            if (required > capacity) {
                if (capacity != 0) {
                    while (capacity < required) {
                        // Growth is 1.5x plus one, at least 10, repeated until it fits: capacity 4
                        // needing 12 goes 4, 10, 16.
                        capacity = Math.max((capacity * 3) / 2 + 1, 10);
                    }
                    protoList.elements = Arrays.copyOf(elements, capacity);
                } else {
                    // An empty backing array is replaced by one with at least 10 slots.
                    protoList.elements = new Object[Math.max(required, 10)];
                }
            }
        }
        int startSize = list.size();
        for (int i = 0; i < values.size(); i++) {
            Object obj = values.get(i);
            if (obj == null) {
                // The reported index counts from where this call began appending.
                int index = list.size() - startSize;
                StringBuilder sb = new StringBuilder(String.valueOf(index).length() + 26);
                sb.append("Element at index ");
                sb.append(index);
                sb.append(" is null.");
                String message = sb.toString();
                // Desfaz os elementos ja adicionados
                for (int position = list.size() - 1; position >= startSize; position--) {
                    list.remove(position);
                }
                throw new NullPointerException(message);
            }
            list.add(obj);
        }
    }
}
