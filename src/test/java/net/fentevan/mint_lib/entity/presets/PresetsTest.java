/*
 * Checks the defaults of eight mob presets. Each builder is given only a name and two suppliers,
 * and the built preset must report its behavior, attack damage, empty sounds and equipment, no
 * loot table, its own flags, a fixed set of animation paths and the values of its static attribute
 * set. The second test toggles the large flying preset's swim-and-dive switch and checks that the
 * extra clips appear and then vanish. Three helpers compare the shared defaults, rebuild the
 * expected animation map from a prefix and names, and read five attributes, giving null where a
 * set lacks one.
 */
package net.fentevan.mint_lib.entity.presets;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.fentevan.mint_lib.TestHost.Deer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

class PresetsTest {
    @Test
    void eachPresetHasItsDefaultsAndItsAttributeSet() {
        // Suppliers that return null are enough, because only the builder's defaults are read.
        LandAnimalPreset<Deer> land = new LandAnimalPreset.Builder<Deer>("land", () -> null, (type, level) -> null).build();
        assertEquals(LandAnimalPreset.MobBehavior.PASSIVE, land.getMobBehavior());
        // Every preset here expects 1.0 damage except the monster, which expects 3.0.
        assertCommonDefaults(land.getAttackDamage(), 1.0D, land.getSoundEvents(), land.getEquipment(), land.getLootTable());
        // For example, the prefix land_animal and the name walk give
        // minecraft:animations/land_animal.walk.json.
        assertAnimations(land.getAnimations(), "land_animal", "walk", "run", "idle", "attack", "death", "hurt");
        // The null in third place means the land set has no flying speed, so that lookup throws
        // and assertAttributes records null.
        assertAttributes(LandAnimalPreset.createLandAnimalAttributes(), 10.0D, 0.25D, null, 2.0D, 16.0D);

        ClimbingMobPreset<Deer> climbing = new ClimbingMobPreset.Builder<Deer>("climbing", () -> null, (type, level) -> null).build();
        assertEquals(ClimbingMobPreset.MobBehavior.PASSIVE, climbing.getMobBehavior());
        assertCommonDefaults(climbing.getAttackDamage(), 1.0D, climbing.getSoundEvents(), climbing.getEquipment(), climbing.getLootTable());
        assertTrue(climbing.rotatesOnWalls());
        assertAnimations(climbing.getAnimations(), "climbing_mob", "climb", "walk", "idle", "attack", "death", "hurt");
        assertAttributes(ClimbingMobPreset.createClimbingMobAttributes(), 12.0D, 0.2D, null, 2.0D, 16.0D);

        FishPreset<Deer> fish = new FishPreset.Builder<Deer>("fish", () -> null, (type, level) -> null).build();
        assertEquals(FishPreset.MobBehavior.PASSIVE, fish.getMobBehavior());
        assertCommonDefaults(fish.getAttackDamage(), 1.0D, fish.getSoundEvents(), fish.getEquipment(), fish.getLootTable());
        // Fish and reptile presets both default to a max depth of 64, but only the fish can
        // breathe underwater.
        assertEquals(64, fish.getMaxDepth());
        assertTrue(fish.canBreatheUnderwater());
        assertAnimations(fish.getAnimations(), "fish", "swim", "idle", "death", "suffocate", "attack", "hurt");
        assertAttributes(FishPreset.createFishAttributes(), 6.0D, 0.7D, null, 1.0D, 16.0D);

        FloatingCreaturePreset<Deer> floating = new FloatingCreaturePreset.Builder<Deer>("floating", () -> null, (type, level) -> null).build();
        assertEquals(FloatingCreaturePreset.MobBehavior.PASSIVE, floating.getMobBehavior());
        assertCommonDefaults(floating.getAttackDamage(), 1.0D, floating.getSoundEvents(), floating.getEquipment(), floating.getLootTable());
        assertTrue(floating.isTranslucentModel());
        assertAnimations(floating.getAnimations(), "floating_creature", "float", "idle", "attack", "death", "hurt");
        // The floating set is one of three with a flying speed, 0.3; the two flying presets have
        // 0.6 and 0.4.
        assertAttributes(FloatingCreaturePreset.createFloatingCreatureAttributes(), 10.0D, 0.15D, 0.3D, 1.0D, 16.0D);

        LargeFlyingMobPreset<Deer> large = new LargeFlyingMobPreset.Builder<Deer>("large", () -> null, (type, level) -> null).build();
        assertEquals(LargeFlyingMobPreset.MobBehavior.PASSIVE, large.getMobBehavior());
        assertCommonDefaults(large.getAttackDamage(), 1.0D, large.getSoundEvents(), large.getEquipment(), large.getLootTable());
        assertFalse(large.canSwimDive());
        assertFalse(large.isRidable());
        // The saddle item is checked by identity against the ItemStack.f_41583_ instance, not by
        // equality.
        assertSame(ItemStack.f_41583_, large.getSaddleItem());
        assertAnimations(large.getAnimations(), "large_flying_mob", "fly", "walk", "idle", "attack", "death", "hurt");
        // The large flying set has the highest values here: 100 for the first attribute, 8 damage
        // and 48 follow range.
        assertAttributes(LargeFlyingMobPreset.createLargeFlyingMobAttributes(), 100.0D, 0.3D, 0.6D, 8.0D, 48.0D);

        MonsterPreset<Deer> monster = new MonsterPreset.Builder<Deer>("monster", () -> null, (type, level) -> null).build();
        // The monster is the only preset whose behavior defaults to AGGRESSIVE.
        assertEquals(MonsterPreset.MobBehavior.AGGRESSIVE, monster.getMobBehavior());
        assertCommonDefaults(monster.getAttackDamage(), 3.0D, monster.getSoundEvents(), monster.getEquipment(), monster.getLootTable());
        assertAnimations(monster.getAnimations(), "monster", "walk", "run", "idle", "attack", "death", "hurt");
        assertAttributes(MonsterPreset.createMonsterAttributes(), 20.0D, 0.23D, null, 3.0D, 32.0D);

        ReptileAmphibiousPreset<Deer> reptile = new ReptileAmphibiousPreset.Builder<Deer>("reptile", () -> null, (type, level) -> null).build();
        assertEquals(ReptileAmphibiousPreset.MobBehavior.PASSIVE, reptile.getMobBehavior());
        assertCommonDefaults(reptile.getAttackDamage(), 1.0D, reptile.getSoundEvents(), reptile.getEquipment(), reptile.getLootTable());
        // 600 is the reptile preset's default max underwater time.
        assertEquals(600, reptile.getMaxUnderwaterTime());
        assertEquals(64, reptile.getMaxDepth());
        assertFalse(reptile.canBreatheUnderwater());
        assertAnimations(reptile.getAnimations(), "reptile_amphibious", "walk", "swim", "idle", "attack", "death", "hurt");
        assertAttributes(ReptileAmphibiousPreset.createReptileAmphibiousAttributes(), 15.0D, 0.2D, null, 3.0D, 20.0D);

        SmallFlyingMobPreset<Deer> small = new SmallFlyingMobPreset.Builder<Deer>("small", () -> null, (type, level) -> null).build();
        assertEquals(SmallFlyingMobPreset.MobBehavior.PASSIVE, small.getMobBehavior());
        assertCommonDefaults(small.getAttackDamage(), 1.0D, small.getSoundEvents(), small.getEquipment(), small.getLootTable());
        // The small flying preset has five clips and no walk clip.
        assertAnimations(small.getAnimations(), "small_flying_mob", "fly", "idle", "death", "attack", "hurt");
        assertAttributes(SmallFlyingMobPreset.createSmallFlyingMobAttributes(), 8.0D, 0.2D, 0.4D, 1.0D, 16.0D);
    }

    @Test
    void canSwimDiveAddsTheSwimAndDiveClipsAndThenRemovesThem() {
        ResourceLocation customSwim = new ResourceLocation("caller", "animations/griffin.swim.json");
        LargeFlyingMobPreset.Builder<Deer> builder = new LargeFlyingMobPreset.Builder<Deer>("griffin", () -> null, (type, level) -> null)
                .addAnimation("swim", customSwim)
                .canSwimDive(true);
        LargeFlyingMobPreset<Deer> swimming = builder.build();
        assertTrue(swimming.canSwimDive());
        // The preset's own swim path replaces the caller's griffin swim clip given earlier.
        assertEquals(new ResourceLocation("minecraft", "animations/large_flying_mob.swim.json"), swimming.getAnimations().get("swim"));
        assertEquals(new ResourceLocation("minecraft", "animations/large_flying_mob.dive.json"), swimming.getAnimations().get("dive"));

        // The same builder is reused: turning the flag off removes both clips, including the swim
        // added by hand.
        LargeFlyingMobPreset<Deer> grounded = builder.canSwimDive(false).build();
        assertFalse(grounded.canSwimDive());
        assertFalse(grounded.getAnimations().containsKey("swim"));
        assertFalse(grounded.getAnimations().containsKey("dive"));
        // Six clips remain: fly, walk, idle, attack, death and hurt.
        assertEquals(6, grounded.getAnimations().size());
    }

    /**
     * Only the expected damage differs between presets; empty sounds, empty equipment and a null
     * loot table are checked the same way for all of them.
     */
    private static void assertCommonDefaults(double attackDamage, double expectedDamage, Map<?, ?> soundEvents, Map<?, ?> equipment, ResourceLocation lootTable) {
        assertEquals(expectedDamage, attackDamage);
        assertTrue(soundEvents.isEmpty());
        assertTrue(equipment.isEmpty());
        assertNull(lootTable);
    }

    /**
     * Map equality means the preset must have exactly these names, with none extra.
     */
    private static void assertAnimations(Map<String, ResourceLocation> animations, String prefix, String... names) {
        Map<String, ResourceLocation> expected = new HashMap<>();
        for (String name : names) {
            // For example, the prefix fish and the name swim give
            // minecraft:animations/fish.swim.json.
            expected.put(name, new ResourceLocation("minecraft", "animations/" + prefix + "." + name + ".json"));
        }
        assertEquals(expected, animations);
    }

    /** Max health, movement speed, flying speed (null where the set has none), attack damage, follow range. */
    private static void assertAttributes(AttributeSupplier.Builder builder, Double... expected) {
        AttributeSupplier attributes = builder.m_22265_();
        // The five attributes are read in the order that the doc comment above gives for the
        // expected values.
        List<Double> actual = Stream.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22280_, Attributes.f_22281_, Attributes.f_22277_)
                .map(attribute -> {
                    try {
                        // An attribute absent from the set throws IllegalArgumentException, which
                        // is turned into null here; Stream.toList keeps null elements.
                        return attributes.getBaseValue(attribute);
                    } catch (IllegalArgumentException missing) {
                        return null;
                    }
                }).toList();
        // Arrays.asList is used because the expected values may contain nulls, which List.of would
        // reject.
        assertEquals(Arrays.asList(expected), actual);
    }
}
