// Stand-in for Minecraft 1.20.1 (not the game's code): a mob, only what MINT Lib and its host side use.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    public final GoalSelector f_21346_ = new GoalSelector();

    /** As in the game, goals are registered on a server-side level, before a subclass's constructor body runs. */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            this.m_8099_();
        }
    }

    /** createMobAttributes: the base set a mob starts from. */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** getAmbientSound */
    protected SoundEvent m_7515_() {
        return null;
    }

    /** setItemSlot: the stand-in keeps no equipment. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    /** setPathfindingMalus: the stand-in has no pathfinding. */
    public void m_21441_(BlockPathTypes type, float malus) {
    }
}
