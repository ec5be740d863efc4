// Stand-in for Minecraft 1.20.1 (not the game's code): a living entity, only what MINT Lib and its host side use.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private static final SoundEvent GENERIC_HURT = SoundEvent.createVariableRangeEvent(new ResourceLocation("entity.generic.hurt"));
    private static final SoundEvent GENERIC_DEATH = SoundEvent.createVariableRangeEvent(new ResourceLocation("entity.generic.death"));

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /**
     * These three do nothing here; the game defines and saves a living entity's health and other
     * state in them.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
    }

    @Override
    public void m_7378_(CompoundTag tag) {
    }

    /** getHurtSound */
    protected SoundEvent m_7975_(DamageSource source) {
        return GENERIC_HURT;
    }

    /** getDeathSound */
    protected SoundEvent m_5592_() {
        return GENERIC_DEATH;
    }

    /** getDefaultLootTable */
    protected ResourceLocation m_7582_() {
        return getType().getDefaultLootTable();
    }
}
