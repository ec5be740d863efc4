// Stand-in for Forge 1.20.1's event bus (not Forge's code): only what MINT Lib and its host side use.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Listens for the event type that the consumer takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** An object's public @SubscribeEvent instance methods, or a class's static ones. */
    void register(Object target);

    /** Hands the event to every listener for its type or a supertype of it, in the order they were added. */
    void post(Event event);
}
