/*
 * Stores the settings for one climbing mob preset: its name, an entity type supplier, a
 * constructor function, a behaviour mode, attack damage, named animation locations, sounds keyed
 * by trigger, a wall-rotation flag, starting equipment and an optional loot table. Callers make a
 * Builder with the three required values, chain any optional setters, then call build(), whose
 * private constructor copies each builder field into a new preset. A separate static method
 * returns an attribute builder with four fixed values; it reads no preset.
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
 * A preset for climbing mobs that can traverse walls and vertical surfaces.
 *
 * @param <T> The entity type, must extend Mob.
 */
public class ClimbingMobPreset<T extends Mob> {
    private final String name;
    private final Supplier<EntityType<T>> entityTypeSupplier;
    private final BiFunction<EntityType<T>, Level, T> entityConstructor;
    private final MobBehavior mobBehavior;
    private final double attackDamage;
    /**
     * Keyed by animation name. It starts with six default entries from the Builder constructor,
     * and an addAnimation call with one of those names replaces that default.
     */
    private final Map<String, ResourceLocation> animations;
    private final Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents;
    private final boolean rotatesOnWalls;
    private final Map<EquipmentSlot, ItemStack> equipment;
    private final ResourceLocation lootTable;

    /**
     * The three maps are assigned, not copied, so a put made on the same Builder after build()
     * also shows in this preset and in any preset built earlier from it.
     */
    private ClimbingMobPreset(Builder<T> builder) {
        this.name = builder.name;
        this.entityTypeSupplier = builder.entityTypeSupplier;
        this.entityConstructor = builder.entityConstructor;
        this.mobBehavior = builder.mobBehavior;
        this.attackDamage = builder.attackDamage;
        this.animations = builder.animations;
        this.soundEvents = builder.soundEvents;
        this.rotatesOnWalls = builder.rotatesOnWalls;
        this.equipment = builder.equipment;
        this.lootTable = builder.lootTable;
    }

    public String getName() { return name; }
    public Supplier<EntityType<T>> getEntityTypeSupplier() { return entityTypeSupplier; }
    public BiFunction<EntityType<T>, Level, T> getEntityConstructor() { return entityConstructor; }
    public MobBehavior getMobBehavior() { return mobBehavior; }
    public double getAttackDamage() { return attackDamage; }
    /**
     * Returns the stored map itself, so a put through it changes this preset and the Builder it
     * came from.
     */
    public Map<String, ResourceLocation> getAnimations() { return animations; }
    public Map<SoundEventTrigger, Supplier<SoundEvent>> getSoundEvents() { return soundEvents; }
    public boolean rotatesOnWalls() { return rotatesOnWalls; }
    public Map<EquipmentSlot, ItemStack> getEquipment() { return equipment; }
    /**
     * Null when the builder's lootTable setter was never called or was given null.
     */
    public ResourceLocation getLootTable() { return lootTable; }

    /**
     * Declared inside this class, so it is a separate type from the same-named enums in the other
     * preset classes, and their values cannot be passed across.
     */
    public enum MobBehavior {
        PASSIVE,
        NEUTRAL,
        AGGRESSIVE
    }

    /**
     * Keys for the sound map. A trigger that was never given to addSoundEvent has no entry, so a
     * lookup for it returns null.
     */
    public enum SoundEventTrigger {
        HURT,
        DEATH,
        ATTACK,
        IDLE,
        STEP,
        AMBIENT
    }

    /**
     * Builds a new chain from Mob.m_21552_() with four m_22268_ calls, each setting one Attributes
     * field to a fixed number: 12.0, 0.2, 2.0 and 16.0. It takes no arguments, so every caller
     * gets the same values whatever attackDamage a preset holds.
     */
    public static AttributeSupplier.Builder createClimbingMobAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * The first three fields are final and set only by the constructor. The others start at
     * defaults: PASSIVE, damage 1.0, wall rotation on, empty sound and equipment maps, no loot
     * table.
     */
    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        private MobBehavior mobBehavior = MobBehavior.PASSIVE;
        private double attackDamage = 1.0D;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private boolean rotatesOnWalls = true;
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;

        /**
         * Seeds six animation entries, climb, walk, idle, attack, death and hurt, each in the
         * minecraft namespace at animations/climbing_mob.<key>.json. The three arguments are
         * stored without null checks.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("climb", new ResourceLocation("minecraft", "animations/climbing_mob.climb.json"));
            this.animations.put("walk", new ResourceLocation("minecraft", "animations/climbing_mob.walk.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/climbing_mob.idle.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/climbing_mob.attack.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/climbing_mob.death.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/climbing_mob.hurt.json"));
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
         * A second call with the same name replaces the earlier location, because the map keeps
         * one value per key.
         */
        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        /**
         * Keeps one supplier per trigger, and repeating a trigger keeps only the last. The
         * supplier is stored, not called, so no SoundEvent is fetched until a caller invokes
         * get().
         */
        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        public Builder<T> rotatesOnWalls(boolean rotatesOnWalls) {
            this.rotatesOnWalls = rotatesOnWalls;
            return this;
        }

        /**
         * Keeps one stack per slot; a later call for the same slot replaces the earlier stack.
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
         * Can be called more than once, and every preset built from one Builder shares its three
         * maps.
         */
        public ClimbingMobPreset<T> build() {
            return new ClimbingMobPreset<>(this);
        }
    }
}
