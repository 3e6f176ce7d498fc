// Stand-in for Forge's MinecraftForge: the Forge event bus.
package net.minecraftforge.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {}

    public static final class EventBus {

        private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

        /** Adds the object's {@code @SubscribeEvent} methods. */
        public void register(Object target) {
            for (Method method : target.getClass().getMethods()) {
                // Other parameter counts are skipped here; Forge throws on them.
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                    listeners.add(Map.entry(target, method));
                }
            }
        }

        /** Host side: calls each listener whose parameter type takes the event. */
        public void post(Object event) throws Exception {
            // Registration order only; Forge sorts by priority and reports cancellation.
            for (Map.Entry<Object, Method> listener : listeners) {
                if (listener.getValue().getParameterTypes()[0].isInstance(event)) {
                    try {
                        listener.getValue().invoke(listener.getKey(), event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception cause ? cause : e;
                    }
                }
            }
        }
    }
}
