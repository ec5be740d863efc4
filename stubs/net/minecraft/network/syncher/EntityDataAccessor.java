// Stand-in for Minecraft 1.20.1 (not the game's code): the id of a synched value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
