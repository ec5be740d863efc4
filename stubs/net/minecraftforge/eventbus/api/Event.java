// Stand-in for Forge 1.20.1's event bus (not Forge's code): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
