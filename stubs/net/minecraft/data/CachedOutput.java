// Stand-in for Minecraft 1.20.1 (not the game's code): where providers write; MINT Lib's providers write nothing.
package net.minecraft.data;

public interface CachedOutput {
}
