// Stand-in for Forge's eventbus EventBus: listeners (annotated methods or consumers) by priority, then registration order; cancelling and generic filters.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** Either a method (static when target is null) or a consumer. */
    private record Listener(Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCanceled,
            Object target, Method method, Consumer<Event> consumer) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires "
                        + params.length + " arguments. Event handler methods must require a single argument whose type is a subtype of Event");
            }
            Type genericFilter = null;
            if (GenericEvent.class.isAssignableFrom(params[0])
                    && method.getGenericParameterTypes()[0] instanceof ParameterizedType parameterized) {
                Type argument = parameterized.getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType p) argument = p.getRawType();
                if (argument instanceof Class<?>) genericFilter = argument;
            }
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            listeners.add(new Listener(params[0], genericFilter, subscribe.priority(), subscribe.receiveCanceled(),
                    isClass ? null : target, method, null));
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /**
     * The consumer gets the events of the type it takes. A lambda's class does not carry that type,
     * so it is read from the lambda's body method in the class that wrote it, where that class has
     * exactly one lambda taking an event; otherwise the listener is tried with every event and a
     * failed cast of the event means "not this type".
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge resolves the consumer's event type with a type resolver and throws when it cannot;
        // this stub falls back to Event, so such a listener is offered every event.
        Class<?> type = lambdaEventType(consumer);
        listeners.add(new Listener(type, null, EventPriority.NORMAL, false, null, null, (Consumer<Event>) consumer));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    private static Class<?> lambdaEventType(Object lambda) {
        String name = lambda.getClass().getName();
        int cut = name.indexOf("$$Lambda");
        if (cut < 0) return Event.class;
        Set<Class<?>> types = new HashSet<>();
        try {
            Class<?> owner = Class.forName(name.substring(0, cut), false, lambda.getClass().getClassLoader());
            for (Method method : owner.getDeclaredMethods()) {
                if (method.isSynthetic() && method.getName().startsWith("lambda$") && method.getParameterCount() == 1
                        && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    types.add(method.getParameterTypes()[0]);
                }
            }
        } catch (ClassNotFoundException e) {
            return Event.class;
        }
        return types.size() == 1 ? types.iterator().next() : Event.class;
    }

    private static boolean failedCastOf(Event event, ClassCastException e) {
        StackTraceElement[] trace = e.getStackTrace();
        String message = String.valueOf(e.getMessage());
        return trace.length > 0 && trace[0].getClassName().equals(EventBus.class.getName())
                && message.startsWith("class " + event.getClass().getName() + " cannot be cast");
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = List.copyOf(listeners);
        }
        for (Listener listener : snapshot) {
            if (!listener.eventType().isInstance(event)) continue;
            if (listener.genericFilter() != null
                    && (!(event instanceof GenericEvent<?> generic) || generic.getGenericType() != listener.genericFilter())) continue;
            if (event.isCanceled() && !listener.receiveCanceled()) continue;
            if (listener.consumer() != null) {
                try {
                    listener.consumer().accept(event);
                } catch (ClassCastException e) {
                    if (!failedCastOf(event, e)) throw e;
                }
                continue;
            }
            try {
                listener.method().invoke(listener.target(), event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                if (e.getCause() instanceof Error error) throw error;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
