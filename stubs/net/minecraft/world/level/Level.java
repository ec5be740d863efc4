// Stand-in for Minecraft 1.20.1 (not the game's code): a level, with no world in it; only its side.
package net.minecraft.world.level;

public abstract class Level {
    /** isClientSide */
    public final boolean f_46443_;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }
}
