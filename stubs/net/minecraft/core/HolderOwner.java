// Stand-in for Minecraft 1.20.1 (not the game's code): the owner of a registry's holders.
package net.minecraft.core;

public interface HolderOwner<T> {
}
