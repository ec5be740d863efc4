// Stand-in for Minecraft 1.20.1 (not the game's code): an entity type, only what MINT Lib and its host side use.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    /** "entities/" before the path of the type's registry name. */
    public ResourceLocation getDefaultLootTable() {
        ResourceLocation name = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return new ResourceLocation(name.m_135827_(), "entities/" + name.m_135815_());
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory) {
            return new Builder<>(factory);
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory);
        }
    }
}
