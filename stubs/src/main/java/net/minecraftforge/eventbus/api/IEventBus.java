// Stand-in for Forge's eventbus IEventBus: register listeners, post events.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /**
     * A Class registers its public static {@link SubscribeEvent} methods; any other object its
     * public instance ones.
     */
    void register(Object target);

    /** Runs the listeners for the event; true when the event ends up cancelled. */
    boolean post(Event event);
}
