/*
 * Drives the library through a client start the way the loader would. Mobs are registered through
 * both MobRegistry overloads, then the registry, attribute and renderer events are posted in turn,
 * and the test checks what each leaves in the global registries and maps. The second test posts
 * the data-gathering event with different server and client flags and checks which providers the
 * generator receives. It also checks that running them writes one cache entry per provider.
 */
package net.fentevan.mint_lib;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fentevan.mint_lib.TestHost.Deer;
import net.fentevan.mint_lib.client.renderer.entity.VariantMobRenderer;
import net.fentevan.mint_lib.datagen.ModBlockStateProvider;
import net.fentevan.mint_lib.datagen.ModItemModelProvider;
import net.fentevan.mint_lib.datagen.ModRecipeProvider;
import net.fentevan.mint_lib.entity.MobRegistry;
import net.fentevan.mint_lib.entity.presets.LandAnimalPreset;
import net.fentevan.mint_lib.entity.presets.MonsterPreset;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

class MINT_LibTest {
    @Test
    void startAndMobRegistrationOnTheClient() {
        IEventBus modBus = TestHost.start(Dist.CLIENT);
        DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "caller");
        AtomicInteger deerAttributeBuilds = new AtomicInteger();
        // Wraps the land-animal preset so the test can count how often the library asks for the
        // attribute builder.
        Supplier<AttributeSupplier.Builder> deerAttributes = () -> {
            deerAttributeBuilds.incrementAndGet();
            return LandAnimalPreset.createLandAnimalAttributes();
        };
        // An empty variant map is enough, because this test never draws the mob.
        EntityRendererProvider<Deer> renderer = context -> new VariantMobRenderer<>(context, new EntityModel<Deer>() {
        }, 0.5F, Map.of());
        // A ready-made item is passed instead of colours, so registerMob must register this very
        // object as the egg.
        Item ownEgg = new Item(new Item.Properties());

        // The colour overload makes the library build a ForgeSpawnEggItem named deer_spawn_egg in
        // items.
        RegistryObject<EntityType<Deer>> deer = MobRegistry.registerMob("deer", () -> EntityType.Builder.of(Deer::new),
                deerAttributes, renderer, 0x8B5A2B, 0xF5F5DC, items);
        // The supplier overload registers the given item unchanged as stag_spawn_egg.
        RegistryObject<EntityType<Deer>> stag = MobRegistry.registerMob("stag", () -> EntityType.Builder.of(Deer::new),
                MonsterPreset::createMonsterAttributes, renderer, () -> ownEgg, items);
        // items is attached before the item event is posted, so both eggs reach the item registry.
        items.register(modBus);
        // The handle stays empty until the entity-type RegisterEvent, so get() throws rather than
        // returning null.
        assertThrows(NullPointerException.class, deer::get);

        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        // Entity types land under mint_lib, while eggs land under the caller's namespace.
        assertEquals(new ResourceLocation("mint_lib", "deer"), ForgeRegistries.ENTITY_TYPES.getKey(deer.get()));
        assertEquals(new ResourceLocation("mint_lib", "stag"), ForgeRegistries.ENTITY_TYPES.getKey(stag.get()));
        assertInstanceOf(ForgeSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("caller", "deer_spawn_egg")));
        assertSame(ownEgg, ForgeRegistries.ITEMS.getValue(new ResourceLocation("caller", "stag_spawn_egg")));

        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        // Zero builds before the event shows that registerMob stores the supplier without calling
        // it.
        assertEquals(0, deerAttributeBuilds.get());
        modBus.post(new EntityAttributeCreationEvent(attributes));
        // A second post into a fresh map calls the supplier again, giving 2, so the result is not
        // reused across events.
        modBus.post(new EntityAttributeCreationEvent(new HashMap<>()));
        assertEquals(2, deerAttributeBuilds.get());
        // 10.0 and 20.0 are the first attribute values of the land-animal and monster presets in
        // PresetsTest, so each mob got its own supplier's result.
        assertEquals(10.0D, attributes.get(deer.get()).getBaseValue(Attributes.f_22276_));
        assertEquals(20.0D, attributes.get(stag.get()).getBaseValue(Attributes.f_22276_));

        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // Comparing as a list also checks order: deer then stag, the order they were registered
        // in.
        assertEquals(List.of(deer.get(), stag.get()),
                List.copyOf(EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).keySet()));
    }

    @Test
    void gatherDataAddsTheProvidersForEachSideAndTheGeneratorRunsThem(@TempDir Path output) throws IOException {
        IEventBus modBus = TestHost.start(Dist.CLIENT);
        CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new HolderLookup.Provider() {
        });
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), lookup, true, true));
        Map<String, ?> providers = generator.getProvidersView();
        // The server providers come before the client ones, and only the client ones carry the mod
        // id in their names.
        assertEquals(List.of("Recipes", "Advancements", "Block States: mint_lib", "Item Models: mint_lib"), List.copyOf(providers.keySet()));
        assertInstanceOf(ModRecipeProvider.class, providers.get("Recipes"));
        assertInstanceOf(ForgeAdvancementProvider.class, providers.get("Advancements"));
        assertInstanceOf(ModBlockStateProvider.class, providers.get("Block States: mint_lib"));
        assertInstanceOf(ModItemModelProvider.class, providers.get("Item Models: mint_lib"));

        generator.run();
        for (String name : providers.keySet()) {
            // Every provider that ran leaves a file named after it under .cache in the output
            // folder.
            assertTrue(Files.exists(output.resolve(".cache").resolve(name)), name);
        }

        // A fresh generator is needed because providers added to the first one stay there.
        DataGenerator serverOnly = new DataGenerator(output);
        // With the client flag off, only the two server providers are added.
        modBus.post(new GatherDataEvent(serverOnly, new ExistingFileHelper(), lookup, true, false));
        assertEquals(List.of("Recipes", "Advancements"), List.copyOf(serverOnly.getProvidersView().keySet()));
    }
}
