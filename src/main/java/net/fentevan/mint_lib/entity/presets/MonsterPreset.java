/*
 * Holds the configuration of a monster: a Builder collects a name, a deferred EntityType supplier,
 * a constructor function and optional behavior, damage, animations, sounds, equipment and loot
 * table. build() copies these into a preset that is read through getters. The defaults differ from
 * the flying presets: AGGRESSIVE, damage 3.0, and six default animations that include run instead
 * of fly. The static attribute method reads no preset field.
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
 * The map fields point at the builder's own HashMaps, so the getters return mutable maps that
 * later builder calls keep changing.
 */
public class MonsterPreset<T extends Mob> {
    private final String name;
    private final Supplier<EntityType<T>> entityTypeSupplier;
    private final BiFunction<EntityType<T>, Level, T> entityConstructor;
    private final MobBehavior mobBehavior;
    private final double attackDamage;
    private final Map<String, ResourceLocation> animations;
    private final Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents;
    private final Map<EquipmentSlot, ItemStack> equipment;
    private final ResourceLocation lootTable;

    /**
     * This is a type of its own, not interchangeable with the MobBehavior enums nested in the
     * other presets.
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
     * Called only from Builder.build(), and it copies references rather than map contents.
     */
    private MonsterPreset(Builder<T> builder) {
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

    public Map<EquipmentSlot, ItemStack> getEquipment() {
        return equipment;
    }

    /**
     * Null when no loot table was set.
     */
    public ResourceLocation getLootTable() {
        return lootTable;
    }

    /**
     * Chains four values (20.0, 0.23, 3.0, 32.0) onto the builder from Mob.m_21552_. The 3.0 here
     * is separate from the attackDamage field, so changing one does not change the other.
     */
    public static AttributeSupplier.Builder createMonsterAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22277_, 32.0);
    }

    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        /**
         * Applied when the matching setter is never called; only the three constructor arguments
         * are required.
         */
        private MobBehavior mobBehavior = MobBehavior.AGGRESSIVE;
        private double attackDamage = 3.0;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;

        /**
         * Seeds walk, run, idle, attack, death and hurt under the "minecraft" namespace. Calling
         * addAnimation with the same key replaces one of them.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("walk", new ResourceLocation("minecraft", "animations/monster.walk.json"));
            this.animations.put("run", new ResourceLocation("minecraft", "animations/monster.run.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/monster.idle.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/monster.attack.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/monster.death.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/monster.hurt.json"));
        }

        public Builder<T> mobBehavior(MobBehavior mobBehavior) {
            this.mobBehavior = mobBehavior;
            return this;
        }

        public Builder<T> attackDamage(double attackDamage) {
            this.attackDamage = attackDamage;
            return this;
        }

        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        /**
         * Holds one supplier per trigger, and adding the same trigger again replaces the earlier
         * supplier. Suppliers are stored but not called, so the sound is resolved later by whoever
         * reads the map.
         */
        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        /**
         * Holds one stack per slot, and a second call for the same slot replaces the first. The
         * stack object itself goes into the map the preset shares.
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
         * Repeated calls return presets that share the same maps.
         */
        public MonsterPreset<T> build() {
            return new MonsterPreset<>(this);
        }
    }
}
