// Stand-in for Minecraft 1.20.1 (not the game's code): an entity, only what MINT Lib and its host side use.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    private Vec3 deltaMovement = Vec3.ZERO;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19804_ = new SynchedEntityData();
        this.m_8097_();
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    public EntityType<?> getType() {
        return type;
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
}
