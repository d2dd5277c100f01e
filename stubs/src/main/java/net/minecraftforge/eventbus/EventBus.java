// Stand-in for Forge's eventbus EventBus: listeners by priority (then registration order), cancelling and generic filters.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCanceled,
            Object target, Method method) {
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
                    isClass ? null : target, method));
        }
        listeners.sort(Comparator.comparing(Listener::priority));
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
