// Stand-in for Fabric API's Event: listeners registered in order, called through one invoker.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    /** Calls every registered listener, as the event's factory combines them. */
    public final T invoker() {
        return invoker;
    }
}
