/*
 * Stores the settings for one fish preset: a name, an entity type supplier, a constructor
 * function, a behaviour mode, attack damage, named animation locations, sounds keyed by trigger, a
 * maximum depth, an underwater-breathing flag, starting equipment and an optional loot table. A
 * Builder takes the three required values, its chained setters change the rest, and build() hands
 * the builder to a private constructor that copies every field. The static attribute method is
 * independent of any preset and always returns the same three settings.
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
 * A preset for fish entities that can swim in water.
 *
 * @param <T> The entity type, must extend Mob.
 */
public class FishPreset<T extends Mob> {
    private final String name;
    private final Supplier<EntityType<T>> entityTypeSupplier;
    private final BiFunction<EntityType<T>, Level, T> entityConstructor;
    private final MobBehavior mobBehavior;
    private final double attackDamage;
    /**
     * Starts with six entries from the Builder constructor; an entry added later under the same
     * key replaces the default.
     */
    private final Map<String, ResourceLocation> animations;
    private final Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents;
    private final int maxDepth;
    private final boolean canBreatheUnderwater;
    private final Map<EquipmentSlot, ItemStack> equipment;
    private final ResourceLocation lootTable;

    /**
     * Maps are taken by reference from the builder, so edits made on that Builder after build()
     * reach this preset as well.
     */
    private FishPreset(Builder<T> builder) {
        this.name = builder.name;
        this.entityTypeSupplier = builder.entityTypeSupplier;
        this.entityConstructor = builder.entityConstructor;
        this.mobBehavior = builder.mobBehavior;
        this.attackDamage = builder.attackDamage;
        this.animations = builder.animations;
        this.soundEvents = builder.soundEvents;
        this.maxDepth = builder.maxDepth;
        this.canBreatheUnderwater = builder.canBreatheUnderwater;
        this.equipment = builder.equipment;
        this.lootTable = builder.lootTable;
    }

    public String getName() { return name; }
    public Supplier<EntityType<T>> getEntityTypeSupplier() { return entityTypeSupplier; }
    public BiFunction<EntityType<T>, Level, T> getEntityConstructor() { return entityConstructor; }
    public MobBehavior getMobBehavior() { return mobBehavior; }
    public double getAttackDamage() { return attackDamage; }
    /**
     * Returns the live map, not a copy; a put through it also changes the Builder's map.
     */
    public Map<String, ResourceLocation> getAnimations() { return animations; }
    public Map<SoundEventTrigger, Supplier<SoundEvent>> getSoundEvents() { return soundEvents; }
    /**
     * Holds whatever int the builder received. The default is 64, and no range check is applied,
     * so zero or negative values are kept as given.
     */
    public int getMaxDepth() { return maxDepth; }
    public boolean canBreatheUnderwater() { return canBreatheUnderwater; }
    public Map<EquipmentSlot, ItemStack> getEquipment() { return equipment; }
    public ResourceLocation getLootTable() { return lootTable; }

    /**
     * Local to this class; FishPreset.MobBehavior and the enums of the same name in the other
     * presets are distinct types.
     */
    public enum MobBehavior {
        PASSIVE,
        NEUTRAL,
        AGGRESSIVE
    }

    /**
     * A trigger only has a sound if addSoundEvent was called for it; otherwise the map has no
     * entry and get returns null.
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
     * Starts from Mob.m_21552_() and applies three m_22268_ calls setting Attributes fields to
     * 6.0, 0.7 and 1.0. It takes no arguments, so the values do not follow a preset's
     * attackDamage.
     */
    public static AttributeSupplier.Builder createFishAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22281_, 1.0D);
    }

    /**
     * Required values are final and given to the constructor. Defaults: PASSIVE, damage 1.0, max
     * depth 64, can breathe underwater, empty sound and equipment maps, null loot table.
     */
    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        private MobBehavior mobBehavior = MobBehavior.PASSIVE;
        private double attackDamage = 1.0D;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private int maxDepth = 64;
        private boolean canBreatheUnderwater = true;
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;

        /**
         * Puts six default animations, swim, idle, death, suffocate, attack and hurt, each at
         * minecraft:animations/fish.<key>.json. No argument is checked for null.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("swim", new ResourceLocation("minecraft", "animations/fish.swim.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/fish.idle.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/fish.death.json"));
            this.animations.put("suffocate", new ResourceLocation("minecraft", "animations/fish.suffocate.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/fish.attack.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/fish.hurt.json"));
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
         * The same name given twice keeps only the later location.
         */
        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        /**
         * Stores the supplier without calling it, so the SoundEvent is only obtained when a caller
         * invokes get(). A repeated trigger overwrites the earlier supplier.
         */
        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        /**
         * Accepts any int, including zero or negative values.
         */
        public Builder<T> maxDepth(int maxDepth) {
            this.maxDepth = maxDepth;
            return this;
        }

        public Builder<T> canBreatheUnderwater(boolean canBreatheUnderwater) {
            this.canBreatheUnderwater = canBreatheUnderwater;
            return this;
        }

        /**
         * One stack per slot; calling again for the same slot replaces the earlier stack.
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
         * Each call makes a new preset, but all presets from one Builder share that Builder's
         * maps.
         */
        public FishPreset<T> build() {
            return new FishPreset<>(this);
        }
    }
}
