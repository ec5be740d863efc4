// Stand-in for Minecraft 1.20.1 (not the game's code): only the path type MINT Lib names.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER
}
