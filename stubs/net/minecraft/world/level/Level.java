// Stand-in for Minecraft 1.20.1 (not the game's code): a level, with no world in it; only its side.
package net.minecraft.world.level;

public abstract class Level {
    public final boolean isClientSide;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }
}
