/*
 * Describes a small flying mob through a nested Builder. The builder holds a name, a deferred
 * EntityType supplier, a constructor function and optional behavior, damage, animations, sounds,
 * equipment and loot table. build() copies these into a preset that getters expose. It has the
 * fewest default animations, five, with no walk or run entry. The static attribute method reads no
 * preset field.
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
 * The map fields reference the builder's HashMaps, so the getters return live, mutable maps.
 */
public class SmallFlyingMobPreset<T extends Mob> {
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
     * A nested enum of its own, not interchangeable with other presets' MobBehavior.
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
     * Reachable only through Builder.build(); it copies references.
     */
    private SmallFlyingMobPreset(Builder<T> builder) {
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
     * Chains four values (8.0, 0.4, 0.2, 1.0) onto the builder from Mob.m_21552_. The keys are set
     * in a different order from the large preset, but each key is set once here. The 1.0 is
     * separate from the attackDamage field even though both default to 1.0.
     */
    public static AttributeSupplier.Builder createSmallFlyingMobAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22280_, 0.4)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22281_, 1.0);
    }

    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        /**
         * Defaults used when a setter is not called: PASSIVE, damage 1.0, empty sound and
         * equipment maps, no loot table.
         */
        private MobBehavior mobBehavior = MobBehavior.PASSIVE;
        private double attackDamage = 1.0;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;

        /**
         * Seeds fly, idle, death, attack and hurt under the "minecraft" namespace. A walk
         * animation exists only if addAnimation adds one.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("fly", new ResourceLocation("minecraft", "animations/small_flying_mob.fly.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/small_flying_mob.idle.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/small_flying_mob.death.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/small_flying_mob.attack.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/small_flying_mob.hurt.json"));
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
         * Overwrites an existing entry with the same name, including a default one.
         */
        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        /**
         * One supplier per trigger, and it is stored uncalled.
         */
        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        /**
         * A later call for the same slot replaces the earlier stack.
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
         * Presets built from the same builder share its maps, so later setter calls reach all of
         * them.
         */
        public SmallFlyingMobPreset<T> build() {
            return new SmallFlyingMobPreset<>(this);
        }
    }


}
