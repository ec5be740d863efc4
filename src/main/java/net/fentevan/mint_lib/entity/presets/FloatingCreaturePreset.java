/*
 * Stores the settings for one floating creature preset: name, entity type supplier, constructor
 * function, behaviour mode, attack damage, named animation locations, sounds keyed by trigger, a
 * translucent-model flag, starting equipment and an optional loot table. The Builder's constructor
 * takes the three required values and seeds five default animations, its setters adjust the rest,
 * and build() passes the builder to a private constructor that copies each field. A static method
 * supplies a fixed attribute builder that does not read any preset.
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
 * A preset for floating creatures.
 *
 * @param <T> The entity type, must extend Mob.
 */
public class FloatingCreaturePreset<T extends Mob> {
    private final String name;
    private final Supplier<EntityType<T>> entityTypeSupplier;
    private final BiFunction<EntityType<T>, Level, T> entityConstructor;
    private final MobBehavior mobBehavior;
    private final double attackDamage;
    /**
     * Five entries are seeded by the Builder constructor; addAnimation can add more or replace one
     * by reusing its key.
     */
    private final Map<String, ResourceLocation> animations;
    private final Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents;
    private final boolean translucentModel;
    private final Map<EquipmentSlot, ItemStack> equipment;
    private final ResourceLocation lootTable;

    /**
     * The maps are not copied, so this preset and its Builder share the same three map instances
     * from here on.
     */
    private FloatingCreaturePreset(Builder<T> builder) {
        this.name = builder.name;
        this.entityTypeSupplier = builder.entityTypeSupplier;
        this.entityConstructor = builder.entityConstructor;
        this.mobBehavior = builder.mobBehavior;
        this.attackDamage = builder.attackDamage;
        this.animations = builder.animations;
        this.soundEvents = builder.soundEvents;
        this.translucentModel = builder.translucentModel;
        this.equipment = builder.equipment;
        this.lootTable = builder.lootTable;
    }

    public String getName() { return name; }
    public Supplier<EntityType<T>> getEntityTypeSupplier() { return entityTypeSupplier; }
    public BiFunction<EntityType<T>, Level, T> getEntityConstructor() { return entityConstructor; }
    public MobBehavior getMobBehavior() { return mobBehavior; }
    public double getAttackDamage() { return attackDamage; }
    /**
     * The returned map is the shared instance, so changes through it reach the Builder too.
     */
    public Map<String, ResourceLocation> getAnimations() { return animations; }
    public Map<SoundEventTrigger, Supplier<SoundEvent>> getSoundEvents() { return soundEvents; }
    /**
     * True unless the builder's translucentModel setter was given false.
     */
    public boolean isTranslucentModel() { return translucentModel; }
    public Map<EquipmentSlot, ItemStack> getEquipment() { return equipment; }
    public ResourceLocation getLootTable() { return lootTable; }

    /**
     * Each preset class declares its own copy, so this enum is not interchangeable with the
     * same-named enums in the other presets.
     */
    public enum MobBehavior {
        PASSIVE,
        NEUTRAL,
        AGGRESSIVE
    }

    /**
     * A trigger without an addSoundEvent call is absent from the sound map, so a lookup for it
     * returns null.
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
     * Builds from Mob.m_21552_() with five m_22268_ calls, setting Attributes fields to 10.0,
     * 0.15, 0.3, 1.0 and 16.0. f_22280_ is set here but in no other preset's attribute method.
     */
    public static AttributeSupplier.Builder createFloatingCreatureAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22268_(Attributes.f_22280_, 0.3D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * Required values are final and come from the constructor. Defaults: PASSIVE, damage 1.0,
     * translucent model on, empty sound and equipment maps, no loot table.
     */
    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        private MobBehavior mobBehavior = MobBehavior.PASSIVE;
        private double attackDamage = 1.0D;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private boolean translucentModel = true;
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;

        /**
         * Seeds five animations, float, idle, attack, death and hurt, each at
         * minecraft:animations/floating_creature.<key>.json. The arguments are stored without null
         * checks.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("float", new ResourceLocation("minecraft", "animations/floating_creature.float.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/floating_creature.idle.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/floating_creature.attack.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/floating_creature.death.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/floating_creature.hurt.json"));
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
         * Putting the same name again keeps only the newest location.
         */
        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        /**
         * Keeps only the last supplier per trigger. The supplier is not called here, so the
         * SoundEvent is fetched only when a caller invokes get().
         */
        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        public Builder<T> translucentModel(boolean translucentModel) {
            this.translucentModel = translucentModel;
            return this;
        }

        /**
         * Keyed by slot; a repeated slot replaces its earlier stack.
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
         * May run more than once, and every preset built from one Builder shares its three maps.
         */
        public FloatingCreaturePreset<T> build() {
            return new FloatingCreaturePreset<>(this);
        }
    }
}
