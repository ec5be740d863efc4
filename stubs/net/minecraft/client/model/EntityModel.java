// Stand-in for Minecraft 1.20.1 (not the game's code): an entity model; the stand-in renders nothing.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
