/*
 * Base for lite messages whose operations all go through one numbered dynamicMethod; default
 * instances are registered per class in a concurrent map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** dynamicMethod: 1 initialized, 3 message info, 4 new message, 5 new builder, 6 default instance. */
public abstract class LiteMessage {
    public static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, LiteMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, LiteMessage argument);

    public final BaseMessageBuilder createBuilder() {
        // Operation 5 must return a BaseMessageBuilder, or this cast throws ClassCastException.
        return (BaseMessageBuilder) dynamicMethod(5, null);
    }
}
