/*
 * Describes a large flying mob: a nested Builder collects settings and build() copies them into a
 * preset whose getters expose them. A caller creates a Builder with a name, a deferred EntityType
 * supplier and a constructor function, then chains optional setters. The builder pre-fills six
 * default animations and adds or removes swim and dive entries as canSwimDive is toggled. The
 * static attribute method needs no instance and reads no preset field.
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
 * The fields are final, but the three maps are the builder's own HashMap objects. The getters
 * therefore return live mutable maps, and a builder call made after build() also changes presets
 * already built from that builder.
 */
public class LargeFlyingMobPreset<T extends Mob> {
    private final String name;
    private final Supplier<EntityType<T>> entityTypeSupplier;
    private final BiFunction<EntityType<T>, Level, T> entityConstructor;
    private final MobBehavior mobBehavior;
    private final double attackDamage;
    private final Map<String, ResourceLocation> animations;
    private final Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents;
    private final Map<EquipmentSlot, ItemStack> equipment;
    /**
     * Null unless lootTable(...) was called, so readers of getLootTable must handle null.
     */
    private final ResourceLocation lootTable;
    private final boolean canSwimDive;
    private final boolean isRidable;
    /**
     * Defaults to ItemStack.f_41583_ and is kept apart from isRidable, so a non-ridable preset
     * still carries a saddle item.
     */
    private final ItemStack saddleItem;

    /**
     * Because this enum is nested here, LargeFlyingMobPreset.MobBehavior is a different type from
     * the same-named enums in the other preset classes, and values cannot be passed between them.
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
     * The constructor is private, so instances come from Builder.build(). It copies references,
     * not map contents.
     */
    private LargeFlyingMobPreset(Builder<T> builder) {
        this.name = builder.name;
        this.entityTypeSupplier = builder.entityTypeSupplier;
        this.entityConstructor = builder.entityConstructor;
        this.mobBehavior = builder.mobBehavior;
        this.attackDamage = builder.attackDamage;
        this.animations = builder.animations;
        this.soundEvents = builder.soundEvents;
        this.equipment = builder.equipment;
        this.lootTable = builder.lootTable;
        this.canSwimDive = builder.canSwimDive;
        this.isRidable = builder.isRidable;
        this.saddleItem = builder.saddleItem;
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

    public ResourceLocation getLootTable() {
        return lootTable;
    }

    public boolean canSwimDive() {
        return canSwimDive;
    }

    public boolean isRidable() {
        return isRidable;
    }

    public ItemStack getSaddleItem() {
        return saddleItem;
    }

    /**
     * Starts from the builder returned by Mob.m_21552_ and chains five values (100.0, 0.3, 0.6,
     * 8.0, 48.0). Each call returns a fresh, unfinished builder, so callers can add more values
     * first. The 8.0 here is unrelated to the attackDamage field.
     */
    public static AttributeSupplier.Builder createLargeFlyingMobAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22280_, 0.6)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    public static class Builder<T extends Mob> {
        private final String name;
        private final Supplier<EntityType<T>> entityTypeSupplier;
        private final BiFunction<EntityType<T>, Level, T> entityConstructor;
        /**
         * These defaults apply when the matching setter is never called: PASSIVE, damage 1.0, no
         * loot table, no swim or dive, not ridable.
         */
        private MobBehavior mobBehavior = MobBehavior.PASSIVE;
        private double attackDamage = 1.0;
        private Map<String, ResourceLocation> animations = new HashMap<>();
        private Map<SoundEventTrigger, Supplier<SoundEvent>> soundEvents = new HashMap<>();
        private Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
        private ResourceLocation lootTable = null;
        private boolean canSwimDive = false;
        private boolean isRidable = false;
        private ItemStack saddleItem = ItemStack.f_41583_;

        /**
         * Only these three arguments are required. The six default animations all use the
         * "minecraft" namespace, and calling addAnimation with one of their names replaces that
         * entry.
         */
        public Builder(String name, Supplier<EntityType<T>> entityTypeSupplier, BiFunction<EntityType<T>, Level, T> entityConstructor) {
            this.name = name;
            this.entityTypeSupplier = entityTypeSupplier;
            this.entityConstructor = entityConstructor;
            this.animations.put("fly", new ResourceLocation("minecraft", "animations/large_flying_mob.fly.json"));
            this.animations.put("walk", new ResourceLocation("minecraft", "animations/large_flying_mob.walk.json"));
            this.animations.put("idle", new ResourceLocation("minecraft", "animations/large_flying_mob.idle.json"));
            this.animations.put("attack", new ResourceLocation("minecraft", "animations/large_flying_mob.attack.json"));
            this.animations.put("death", new ResourceLocation("minecraft", "animations/large_flying_mob.death.json"));
            this.animations.put("hurt", new ResourceLocation("minecraft", "animations/large_flying_mob.hurt.json"));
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
         * This is a HashMap put, so reusing a name overwrites the earlier location, including a
         * default one.
         */
        public Builder<T> addAnimation(String name, ResourceLocation animationLocation) {
            this.animations.put(name, animationLocation);
            return this;
        }

        public Builder<T> addSoundEvent(SoundEventTrigger trigger, Supplier<SoundEvent> soundEventSupplier) {
            this.soundEvents.put(trigger, soundEventSupplier);
            return this;
        }

        public Builder<T> addEquipment(EquipmentSlot slot, ItemStack itemStack) {
            this.equipment.put(slot, itemStack);
            return this;
        }

        public Builder<T> lootTable(ResourceLocation lootTable) {
            this.lootTable = lootTable;
            return this;
        }

        /**
         * Order matters here. canSwimDive(true) writes the default swim and dive paths over any
         * set earlier, and canSwimDive(false) removes swim and dive even if they were added by
         * hand. For example, addAnimation("swim", custom) followed by canSwimDive(true) leaves the
         * default swim path, so call addAnimation afterwards to keep the custom one.
         */
        public Builder<T> canSwimDive(boolean canSwimDive) {
            this.canSwimDive = canSwimDive;
            if (canSwimDive) {
                this.animations.put("swim", new ResourceLocation("minecraft", "animations/large_flying_mob.swim.json"));
                this.animations.put("dive", new ResourceLocation("minecraft", "animations/large_flying_mob.dive.json"));
            } else {
                this.animations.remove("swim");
                this.animations.remove("dive");
            }
            return this;
        }

        public Builder<T> isRidable(boolean isRidable) {
            // Independent of saddleItem; no check ties the two together.
            this.isRidable = isRidable;
            return this;
        }

        public Builder<T> saddleItem(ItemStack saddleItem) {
            this.saddleItem = saddleItem;
            return this;
        }

        /**
         * Can be called more than once, but every preset built from the same builder shares its
         * maps.
         */
        public LargeFlyingMobPreset<T> build() {
            return new LargeFlyingMobPreset<>(this);
        }
    }
}
