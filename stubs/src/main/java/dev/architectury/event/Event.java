// Stand-in for Architectury's Event: listeners of one kind, called through the event's invoker.
package dev.architectury.event;

public interface Event<T> {
    /** A listener that calls every registered listener, in registration order. */
    T invoker();

    void register(T listener);
}
