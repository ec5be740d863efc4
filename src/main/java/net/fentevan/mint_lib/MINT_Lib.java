package net.fentevan.mint_lib;

import java.util.List;

import com.mojang.logging.LogUtils;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.fentevan.mint_lib.datagen.ModAdvancementProvider;
import net.fentevan.mint_lib.datagen.ModBlockStateProvider;
import net.fentevan.mint_lib.datagen.ModItemModelProvider;
import net.fentevan.mint_lib.datagen.ModRecipeProvider;
import net.fentevan.mint_lib.entity.MobRegistry;
import net.fentevan.mint_lib.village.VillageBuildingManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * The constructor runs once at mod load. Every deferred register and mod-bus listener has to be
 * attached inside it.
 */
@Mod(MINT_Lib.MOD_ID)
public class MINT_Lib {
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "mint_lib";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    // Create a Deferred Register to hold Items which will all be registered under the "mint_lib" namespace
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    // Forge 1.20.1 constructs the mod with no arguments; the mod event bus comes from the loading context.
    public MINT_Lib() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Attribute creation is a mod-bus event, so this is added here and not on
        // MinecraftForge.EVENT_BUS.
        modEventBus.addListener(this::onEntityAttributeCreation);

        // The data providers are added to the generator when Forge gathers data.
        modEventBus.addListener(this::gatherData);

        // Entity types must be attached to the mod bus in this constructor, before registry events
        // fire, or their holders never resolve.
        MobRegistry.register(modEventBus);

        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (MINT_Lib) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        MinecraftForge.EVENT_BUS.register(this);

        // Registered village buildings are injected into the house pools when the server is about to start.
        VillageBuildingManager.initialize();

        // EntityRenderersEvent is client-only, so the renderer listener is only added on the
        // physical client. A dedicated server never touches ClientModEvents.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(ClientModEvents::onRegisterRenderers);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput));
        generator.addProvider(event.includeServer(), new ForgeAdvancementProvider(packOutput, event.getLookupProvider(), existingFileHelper, List.of(new ModAdvancementProvider())));
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        MobRegistry.registerAttributes(event);
    }

    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            MobRegistry.registerRenderers(event);
        }
    }
}
