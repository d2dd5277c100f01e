// Stand-in for Forge's eventbus IEventBus: register listeners (annotated methods or consumers), post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A Class registers its public static {@link SubscribeEvent} methods; any other object its
     * public instance ones.
     */
    void register(Object target);

    /** Adds a listener for the events of the type the consumer takes, at normal priority. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Runs the listeners for the event; true when the event ends up cancelled. */
    boolean post(Event event);
}
