// Stand-in for Minecraft 1.20.1 (not the game's code): an AI goal; the stand-in runs no AI.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
