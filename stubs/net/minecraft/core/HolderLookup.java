// Stand-in for Minecraft 1.20.1 (not the game's code): only the type MINT Lib's data generation names.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
