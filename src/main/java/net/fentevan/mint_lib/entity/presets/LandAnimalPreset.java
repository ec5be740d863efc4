/*
 * Stores the settings for one land animal preset: name, entity type supplier, constructor
 * function, behaviour mode, attack damage, named animation locations, sounds keyed by trigger,
 * starting equipment and an optional loot table. A Builder takes the three required values and
 * seeds six default animations, setters change the rest, and build() passes the builder to a
 * private constructor that copies each field into the preset. A static method returns a fixed
 * attribute builder that reads no preset.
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
 * A preset for land animals.
 *
 * @param <T> The entity type, must extend Mob.
 */
public class LandAnimalPreset<T extends Mob> {
    private final String name;
    private final Supplier<EntityType<T>> entityTypeSupplier;
    private final BiFunction<EntityType<T>, Level, T> entityConstructor;
    private final MobBehavior mobBehavior;
    private final double attackDamage;
    /**
     * Begins with six defaults from the Builder constructor; addAnimation with an existing key
     * overwrites that entry.
     */
    private final Map<String, ResourceLocation> animations;
    private final Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents;
    private final Map<EquipmentSlot, ItemStack> equipment;
    private final ResourceLocation lootTable;

    /**
     * Takes the builder's map instances directly, so later puts on that Builder also change this
     * preset.
     */
    private LandAnimalPreset(Builder<T> builder) {
        this.name = builder.name;
        this.entityTypeSupplier = builder.entityTypeSupplier;
        this.entityConstructor = builder.entityConstructor;
        this.mobBehavior = builder.mobBehavior;
        this.attackDamage = builder.attackDamage;
        this.animations = builder.animations;
        this.soundEvents = builder.soundEvents;
        this.equipment = builder.equipment;
        this.lootTable = builder.lootTable;
    }

    public String getName() { return name; }
    public Supplier<EntityType<T>> getEntityTypeSupplier() { return entityTypeSupplier; }
    public BiFunction<EntityType<T>, Level, T> getEntityConstructor() { return entityConstructor; }
    public MobBehavior getMobBehavior() { return mobBehavior; }
    public double getAttackDamage() { return attackDamage; }
    /**
     * Gives back the same map instance the Builder holds, not a copy.
     */
    public Map<String, ResourceLocation> getAnimations() { return animations; }
    public Map<SoundEventTrigger, Supplier<SoundEvent>> getSoundEvents() { return soundEvents; }
    public Map<EquipmentSlot, ItemStack> getEquipment() { return equipment; }
    /**
     * Null unless the builder's lootTable setter was called with a non-null location.
     */
    public ResourceLocation getLootTable() { return lootTable; }

    /**
     * Declared separately in each preset class, so values of this enum cannot stand in for another
     * preset's MobBehavior.
     */
    public enum MobBehavior {
        PASSIVE,
        NEUTRAL,
        AGGRESSIVE
    }

    /**
     * Triggers that were never passed to addSoundEvent have no entry; looking one up returns null.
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
     * Extends Mob.m_21552_() with four m_22268_ calls, setting Attributes fields to 10.0, 0.25,
     * 2.0 and 16.0. It has no parameters, so every caller gets the same values.
     */
    public static AttributeSupplier.Builder createLandAnimalAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * Required values are final and come from the constructor. Defaults: PASSIVE, damage 1.0,
     * empty sound and equipment maps, null loot table.
     */
    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        private MobBehavior mobBehavior = MobBehavior.PASSIVE;
        private double attackDamage = 1.0D;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;

        /**
         * Seeds six animations, walk, run, idle, attack, death and hurt, each at
         * minecraft:animations/land_animal.<key>.json. The arguments are stored without null
         * checks.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("walk", new ResourceLocation("minecraft", "animations/land_animal.walk.json"));
            this.animations.put("run", new ResourceLocation("minecraft", "animations/land_animal.run.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/land_animal.idle.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/land_animal.attack.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/land_animal.death.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/land_animal.hurt.json"));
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
         * A name already present, whether a default or an earlier call, is overwritten with the
         * new location.
         */
        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        /**
         * Stores the supplier without calling it, and keeps only the last one per trigger.
         */
        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        /**
         * One stack per slot; a later call for the same slot wins.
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
         * Can be called again, and all presets from one Builder share its animation, sound and
         * equipment maps.
         */
        public LandAnimalPreset<T> build() {
            return new LandAnimalPreset<>(this);
        }
    }
}
