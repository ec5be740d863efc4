/*
 * Base mob whose variant number lives in synced entity data, so the value set on the server
 * reaches clients; the IVariantMob defaults carry it to and from saved NBT.
 */
package net.fentevan.mint_lib.entity.mob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.fentevan.mint_lib.entity.IVariantMob;

public abstract class VariantMob extends Mob implements IVariantMob{
    /**
     * One shared Integer data accessor for every VariantMob subclass, created in VariantMob's
     * static initializer.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(VariantMob.class, EntityDataSerializers.f_135028_);

    protected VariantMob(EntityType<? extends Mob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    protected void m_8097_() {
        // super runs first so inherited data entries exist; the variant entry is added with
        // initial value 0, so a new mob has variant 0 until setVariant is called.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
    }

    public void m_7380_(CompoundTag pCompound) {
        // Writes inherited data first, then adds the "Variant" entry to the same tag.
        super.m_7380_(pCompound);
        this.addVariantSaveData(pCompound);
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.readVariantSaveData(pCompound);
    }

    /**
     * Reads through f_19804_, so it returns the synced value on either side.
     */
    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, variant);
    }
}
