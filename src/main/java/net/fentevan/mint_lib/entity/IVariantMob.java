/*
 * Contract for mobs with an integer variant, with defaults that save and load it under the NBT key
 * "Variant".
 */
package net.fentevan.mint_lib.entity;

import net.minecraft.nbt.CompoundTag;

public interface IVariantMob {
    int getVariant();
    void setVariant(int variant);

    /**
     * Both defaults must use the same key string, or saved variants would not load back.
     */
    default void addVariantSaveData(CompoundTag pCompound) {
        pCompound.m_128405_("Variant", getVariant());
    }

    default void readVariantSaveData(CompoundTag pCompound) {
        this.setVariant(pCompound.m_128451_("Variant"));
    }
}
