/*
 * Checks CustomMobTemplate, whose goals, sounds, loot table and animations follow a land-animal
 * preset. Registered on a dedicated server, it gets 10.0 for its first attribute. On a ServerLevel
 * it gets a stroll goal and a look-around goal, and on a level built with true it gets none. It
 * also gets generic sounds, a mint_lib loot table and land-animal clips. The second test swaps in
 * a preset built as NEUTRAL and reruns goal setup to see which attack and target goals that adds.
 */
package net.fentevan.mint_lib.entity.templates;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fentevan.mint_lib.TestHost;
import net.fentevan.mint_lib.entity.MobRegistry;
import net.fentevan.mint_lib.entity.presets.LandAnimalPreset;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

class CustomMobTemplateTest {
    @Test
    void aTemplateMobOnAServerSideLevelTakesItsGoalsSoundsLootTableAndAnimationsFromThePreset() {
        IEventBus modBus = TestHost.start(Dist.DEDICATED_SERVER);
        // This is the colour overload with a renderer that returns null, which is never used on a
        // dedicated server.
        RegistryObject<EntityType<CustomMobTemplate>> type = MobRegistry.registerMob("template_mob",
                () -> EntityType.Builder.of(CustomMobTemplate::new), CustomMobTemplate::createAttributes, context -> null,
                1, 2, DeferredRegister.create(ForgeRegistries.ITEMS, "caller"));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        // 10.0 matches the first value of the land-animal attribute set in PresetsTest.
        assertEquals(10.0D, attributes.get(type.get()).getBaseValue(Attributes.f_22276_));

        CustomMobTemplate mob = type.get().create(new ServerLevel());
        // Goals are listed as priority then class name: a passive mob on a ServerLevel gets only
        // these two goals and no target goals.
        assertEquals(List.of("7 WaterAvoidingRandomStrollGoal", "8 RandomLookAroundGoal"), goals(mob.f_21345_));
        assertEquals(List.of(), goals(mob.f_21346_));

        // With the preset's sound map empty, m_7515_ gives null, while m_7975_ and m_5592_ fall
        // back to the generic hurt and death sounds.
        assertNull(mob.m_7515_());
        assertEquals(new ResourceLocation("entity.generic.hurt"), mob.m_7975_(new DamageSource()).getLocation());
        assertEquals(new ResourceLocation("entity.generic.death"), mob.m_5592_().getLocation());
        // With no loot table in the preset, the result is mint_lib:entities/template_mob, built
        // from the mob's registered name.
        assertEquals(new ResourceLocation("mint_lib", "entities/template_mob"), mob.m_7582_());
        assertEquals(new ResourceLocation("minecraft", "animations/land_animal.run.json"), mob.getAnimation("run"));
        // A clip the land-animal preset lacks gives null, not a default.
        assertNull(mob.getAnimation("fly"));

        // Purely vertical motion does not count as moving, while a horizontal speed of 0.01 does.
        mob.setDeltaMovement(new Vec3(0.0D, -1.0D, 0.0D));
        assertFalse(mob.isMoving());
        mob.setDeltaMovement(new Vec3(0.01D, 0.0D, 0.0D));
        assertTrue(mob.isMoving());

        // A level built with true gets no goals at all, unlike the ServerLevel above.
        CustomMobTemplate onClient = type.get().create(new Level(true) {
        });
        assertEquals(List.of(), goals(onClient.f_21345_));
    }

    @Test
    void aNeutralTemplateMobTargetsOnlyWhatHurtsIt() throws ReflectiveOperationException {
        // No registry events are needed, because only the mob and its goal selectors are used.
        EntityType<CustomMobTemplate> type = EntityType.Builder.of(CustomMobTemplate::new).m_20712_("template_mob");
        CustomMobTemplate mob = type.create(new Level(true) {
        });
        // The template's preset as a mod that sets NEUTRAL in its builder would have it.
        Field preset = CustomMobTemplate.class.getDeclaredField("preset");
        preset.setAccessible(true);
        preset.set(mob, new LandAnimalPreset.Builder<>("template_mob", () -> type, CustomMobTemplate::new)
                .mobBehavior(LandAnimalPreset.MobBehavior.NEUTRAL).build());
        // Goal setup is rerun so that the selectors reflect the swapped-in NEUTRAL preset.
        mob.m_8099_();
        // NEUTRAL adds a melee attack at priority 2 ahead of the same stroll and look-around
        // goals, and a HurtByTargetGoal at 2 as the only target goal.
        assertEquals(List.of("2 MeleeAttackGoal", "7 WaterAvoidingRandomStrollGoal", "8 RandomLookAroundGoal"), goals(mob.f_21345_));
        assertEquals(List.of("2 HurtByTargetGoal"), goals(mob.f_21346_));
    }

    private static List<String> goals(GoalSelector selector) {
        // Each goal becomes "<priority> <class name>", for example "7
        // WaterAvoidingRandomStrollGoal", so the lists compare order, priority and type together.
        return selector.getAvailableGoals().stream()
                .map(goal -> goal.getPriority() + " " + goal.getGoal().getClass().getSimpleName()).toList();
    }
}
