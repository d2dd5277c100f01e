// Stand-in for Architectury's EventFactory: events whose invoker calls every listener.
package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds an event whose invoker is a dynamic proxy over the listener list, calling each listener
 * in registration order; a createLoop event never stops early, so its invoker returns null.
 */
public final class EventFactory {
    private EventFactory() {
    }

    /** Every listener runs, in registration order. */
    public static <T> Event<T> createLoop(Class<T> type) {
        return create(type, false);
    }

    @SuppressWarnings("unchecked")
    private static <T> Event<T> create(Class<T> type, boolean stopOnInterrupt) {
        List<T> listeners = new CopyOnWriteArrayList<>();
        T invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(listeners, args);
            for (T listener : listeners) {
                Object result = call(method, listener, args);
                if (stopOnInterrupt && result instanceof EventResult eventResult && eventResult.interruptsFurtherEvaluation()) {
                    return eventResult;
                }
            }
            return stopOnInterrupt ? EventResult.pass() : null;
        });
        return new Event<>() {
            @Override
            public T invoker() {
                return invoker;
            }

            @Override
            public void register(T listener) {
                listeners.add(listener);
            }
        };
    }

    private static Object call(Method method, Object listener, Object[] args) throws Throwable {
        try {
            method.setAccessible(true);
            return method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
