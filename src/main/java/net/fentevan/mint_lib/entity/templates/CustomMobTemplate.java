package net.fentevan.mint_lib.entity.templates;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.fentevan.mint_lib.entity.presets.LandAnimalPreset;

/**
 * A template class for creating a custom mob using the LandAnimalPreset.
 * Animations, sounds and the loot table are taken from the preset.
 */
public class CustomMobTemplate extends Animal {
    private final LandAnimalPreset<CustomMobTemplate> preset;

    //TODO:v Change entity name v
    public CustomMobTemplate(EntityType<CustomMobTemplate> entityType, Level level) {
        super(entityType, level);
        // A new preset is built for every mob instance. The supplier returns the type this mob was
        // constructed with, and the factory creates further instances of this class.
        this.preset = new LandAnimalPreset.Builder<>("template_mob", () -> entityType, (eType, lvl) -> new CustomMobTemplate(eType, lvl))
                .build();
        // Mob's constructor registers goals on a server-side level before preset is set, so they
        // are registered here once it is.
        if (!level.f_46443_) this.m_8099_();

        // Apply gear from the preset
        this.preset.getEquipment().forEach(this::m_8061_);
        // No pathfinding penalty for water
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    //TODO:v Change attributes v
    public static AttributeSupplier.Builder createAttributes() {
        // This is static and runs before any mob exists, so attributes come from the land-animal
        // defaults rather than from a preset instance.
        return LandAnimalPreset.createLandAnimalAttributes();
    }

    @Override
    protected void m_8099_() {
        // Skipped while Mob's constructor runs, as preset is not set yet.
        if (this.preset == null) return;
        // AGGRESSIVE adds a melee attack and player targeting at priority 2. NEUTRAL adds the melee
        // attack but targets only what hurts it. Any other behavior gets only the stroll and
        // look-around goals at 7 and 8.
        if (preset.getMobBehavior() == LandAnimalPreset.MobBehavior.AGGRESSIVE) {
            this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        } else if (preset.getMobBehavior() == LandAnimalPreset.MobBehavior.NEUTRAL) {
            this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
            this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        }
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    public boolean isMoving() {
        // The threshold is 1.0E-6 rather than zero, so near-zero values count as standing still.
        return this.m_20184_().m_165925_() > 1.0E-6D;
    }

    public boolean isAttacking() {
        return false;
    }

    /**
     * Gets the animation ResourceLocation for a given key from the preset.
     * @param animationName The name of the animation to retrieve.
     * @return The ResourceLocation for the animation, or null if not found.
     */
    public ResourceLocation getAnimation(String animationName) {
        return preset.getAnimations().get(animationName);
    }

    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        // If the preset has no AMBIENT entry, or its supplier returns null, the sound from super
        // is used. orElse evaluates the super call every time, even when the preset supplies a
        // sound.
        return Optional.ofNullable(this.preset.getSoundEvents().get(LandAnimalPreset.SoundEventTrigger.AMBIENT))
                .map(Supplier::get)
                .orElse(super.m_7515_());
    }

    @Override
    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return Optional.ofNullable(this.preset.getSoundEvents().get(LandAnimalPreset.SoundEventTrigger.HURT))
                .map(Supplier::get)
                .orElse(super.m_7975_(damageSourceIn));
    }

    @Override
    @Nullable
    protected SoundEvent m_5592_() {
        return Optional.ofNullable(this.preset.getSoundEvents().get(LandAnimalPreset.SoundEventTrigger.DEATH))
                .map(Supplier::get)
                .orElse(super.m_5592_());
    }

    //TODO:v Change this v if you wish mob to be able to have child mobs v
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    @Override
    protected ResourceLocation m_7582_() {
        // A null loot table in the preset falls back to the one from super.
        return this.preset.getLootTable() != null ? this.preset.getLootTable() : super.m_7582_();
    }
}
