/*
 * Describes an amphibious reptile. It is built through the nested Builder and adds three water
 * settings to the common fields: maximum underwater time, maximum depth and whether it breathes
 * underwater. build() copies the builder's fields, and the getters return them unchanged; nothing
 * here enforces the water settings, so any int or boolean is accepted. The six default animations
 * include swim from the start, and the static attribute method is independent of instances.
 */
package net.fentevan.mint_lib.entity.presets;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * As in the other presets, the animation, sound and equipment maps are the builder's HashMaps, so
 * they stay mutable through both the getters and the builder.
 */
public class ReptileAmphibiousPreset<T extends Mob> {
    private final String name;
    private final Supplier<EntityType<T>> entityTypeSupplier;
    private final BiFunction<EntityType<T>, Level, T> entityConstructor;
    private final MobBehavior mobBehavior;
    private final double attackDamage;
    private final Map<String, ResourceLocation> animations;
    private final Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents;
    /**
     * Default 600; no range check, so zero or negative values pass through unchanged.
     */
    private final int maxUnderwaterTime;
    /**
     * Default 64; like maxUnderwaterTime, it is stored without validation.
     */
    private final int maxDepth;
    /**
     * Stored apart from maxUnderwaterTime, so a preset can breathe underwater while still carrying
     * the 600 default.
     */
    private final boolean canBreatheUnderwater;
    private final Map<EquipmentSlot, ItemStack> equipment;
    private final ResourceLocation lootTable;

    /**
     * Nested here, so this enum is distinct from the same-named enums in the other preset classes.
     */
    public enum MobBehavior {
        PASSIVE,
        NEUTRAL,
        AGGRESSIVE
    }

    public enum SoundEventTrigger {
        HURT,
        DEATH,
        ATTACK,
        IDLE,
        STEP,
        AMBIENT
    }

    /**
     * Copies all twelve builder fields by reference; this is the only path from a Builder to a
     * preset.
     */
    private ReptileAmphibiousPreset(Builder<T> builder) {
        this.name = builder.name;
        this.entityTypeSupplier = builder.entityTypeSupplier;
        this.entityConstructor = builder.entityConstructor;
        this.mobBehavior = builder.mobBehavior;
        this.attackDamage = builder.attackDamage;
        this.animations = builder.animations;
        this.soundEvents = builder.soundEvents;
        this.maxUnderwaterTime = builder.maxUnderwaterTime;
        this.maxDepth = builder.maxDepth;
        this.canBreatheUnderwater = builder.canBreatheUnderwater;
        this.equipment = builder.equipment;
        this.lootTable = builder.lootTable;
    }

    public String getName() {
        return name;
    }

    public Supplier<EntityType<T>> getEntityTypeSupplier() {
        return entityTypeSupplier;
    }

    public BiFunction<EntityType<T>, Level, T> getEntityConstructor() {
        return entityConstructor;
    }

    public MobBehavior getMobBehavior() {
        return mobBehavior;
    }

    public double getAttackDamage() {
        return attackDamage;
    }

    public Map<String, ResourceLocation> getAnimations() {
        return animations;
    }

    public Map<SoundEventTrigger, Supplier<SoundEvent>> getSoundEvents() {
        return soundEvents;
    }

    public int getMaxUnderwaterTime() {
        return maxUnderwaterTime;
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    public boolean canBreatheUnderwater() {
        return canBreatheUnderwater;
    }

    public Map<EquipmentSlot, ItemStack> getEquipment() {
        return equipment;
    }

    /**
     * Null unless lootTable(...) was called.
     */
    public ResourceLocation getLootTable() {
        return lootTable;
    }

    /**
     * Chains four values (15.0, 0.2, 3.0, 20.0) onto the builder from Mob.m_21552_ and returns it
     * unfinished. It reads neither attackDamage (default 1.0) nor any water setting.
     */
    public static AttributeSupplier.Builder createReptileAmphibiousAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22277_, 20.0);
    }

    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        /**
         * Defaults used when a setter is skipped: PASSIVE, damage 1.0, 600, 64, no underwater
         * breathing, no loot table.
         */
        private MobBehavior mobBehavior = MobBehavior.PASSIVE;
        private double attackDamage = 1.0;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private int maxUnderwaterTime = 600;
        private int maxDepth = 64;
        private boolean canBreatheUnderwater = false;
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;

        /**
         * Seeds walk, swim, idle, attack, death and hurt under the "minecraft" namespace. Unlike
         * the large flying preset, swim needs no flag and cannot be removed except by overwriting
         * it.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("walk", new ResourceLocation("minecraft", "animations/reptile_amphibious.walk.json"));
            this.animations.put("swim", new ResourceLocation("minecraft", "animations/reptile_amphibious.swim.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/reptile_amphibious.idle.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/reptile_amphibious.attack.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/reptile_amphibious.death.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/reptile_amphibious.hurt.json"));
        }

        public Builder<T> mobBehavior(MobBehavior mobBehavior) {
            this.mobBehavior = mobBehavior;
            return this;
        }

        public Builder<T> attackDamage(double attackDamage) {
            this.attackDamage = attackDamage;
            return this;
        }

        /**
         * Reusing a default key such as "swim" replaces the default path.
         */
        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        /**
         * The last call wins; values are not clamped.
         */
        public Builder<T> maxUnderwaterTime(int maxUnderwaterTime) {
            this.maxUnderwaterTime = maxUnderwaterTime;
            return this;
        }

        public Builder<T> maxDepth(int maxDepth) {
            this.maxDepth = maxDepth;
            return this;
        }

        public Builder<T> canBreatheUnderwater(boolean canBreatheUnderwater) {
            this.canBreatheUnderwater = canBreatheUnderwater;
            return this;
        }

        /**
         * Holds one stack per slot, and the stack object itself is stored.
         */
        public Builder<T> addEquipment(EquipmentSlot slot, ItemStack itemStack) {
            this.equipment.put(slot, itemStack);
            return this;
        }

        public Builder<T> lootTable(ResourceLocation lootTable) {
            this.lootTable = lootTable;
            return this;
        }

        /**
         * Each call makes a new preset, but all presets from one builder share its three maps.
         */
        public ReptileAmphibiousPreset<T> build() {
            return new ReptileAmphibiousPreset<>(this);
        }
    }
}
