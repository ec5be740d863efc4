// Does Forge's part for MINT Lib on the stand-in host in stubs/, and a using mod's part: registers one mob.
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fentevan.mint_lib.MINT_Lib;
import net.fentevan.mint_lib.client.renderer.entity.VariantMobRenderer;
import net.fentevan.mint_lib.entity.MobRegistry;
import net.fentevan.mint_lib.entity.mob.VariantMob;
import net.fentevan.mint_lib.entity.presets.LandAnimalPreset;
import net.fentevan.mint_lib.entity.variant.Variant;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * All setup happens in one pass of main, and each later step reads what an earlier post filled in.
 * The mod's item register, the entity types, the attribute map and the renderer table all have to
 * exist before the lines that print them.
 */
public class MintLibExample {
    /** The using mod's own item register. */
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "example");

    /**
     * The mob type this example registers declares only a constructor, so its variant number and
     * texture choice come from VariantMob.
     */
    static class Deer extends VariantMob {
        /**
         * The (type, level) shape is what lets Deer::new be handed to EntityType.Builder.of below.
         */
        Deer(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }

    public static void main(String[] args) throws IOException {
        // Forge: the side, the mod's bus, then the mod's constructor.
        FMLEnvironment.dist = Dist.CLIENT;
        // The mod's own bus: only listeners attached to it, by the library's construction and by
        // ITEMS.register, receive the modBus.post calls below.
        IEventBus modBus = new EventBus();
        // The loading context is created with modBus before MINT_Lib is constructed, the same
        // order TestHost.start uses in the tests.
        new FMLJavaModLoadingContext(modBus);
        // The instance is not kept; the later posts on modBus still reach the library, as the data
        // providers listed at the end show.
        new MINT_Lib();

        // The using mod: one mob with two texture variants, its egg in its own item register.
        Map<Integer, Variant> variants = Map.of(
                0, new Variant(new ResourceLocation("example", "textures/entity/deer/brown.png")),
                1, new Variant(new ResourceLocation("example", "textures/entity/deer/white.png")));
        // registerMob returns a lazy handle: deer.get() fails until the entity-type RegisterEvent
        // is posted, as MINT_LibTest checks. The two ints are the colours of the spawn egg that
        // registerMob puts into ITEMS under the example namespace.
        RegistryObject<EntityType<Deer>> deer = MobRegistry.registerMob("deer", () -> EntityType.Builder.of(Deer::new),
                LandAnimalPreset::createLandAnimalAttributes,
                context -> new VariantMobRenderer<>(context, new EntityModel<Deer>() {
                }, 0.5F, variants),
                0x8B5A2B, 0xF5F5DC, ITEMS);
        // ITEMS must be attached before the item RegisterEvent is posted, or the deer_spawn_egg
        // entry added by registerMob never reaches the item registry.
        ITEMS.register(modBus);

        // Forge's events, in Forge's order.
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        // Entity types are registered first and items second, the same order MINT_LibTest posts
        // them in.
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new FMLCommonSetupEvent());
        // The attribute event fills this map in place, and it is read back below by the deer's
        // EntityType.
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        // The attribute supplier given to registerMob is only called here: MINT_LibTest counts
        // zero calls before this post and one for each post after it.
        modBus.post(new EntityAttributeCreationEvent(attributes));
        // With the client side set above, this registers the VariantMobRenderer factory; on a
        // dedicated-server side MINT_LibDedicatedServerTest finds no renderer at all.
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // A server built from an empty registry list, used only as the payload of the two server
        // events.
        MinecraftServer server = new MinecraftServer(new RegistryAccess(List.of()));
        // These events go on MinecraftForge.EVENT_BUS, not modBus, because server lifecycle events
        // are posted game-wide.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));

        System.out.println("entity types: " + ForgeRegistries.ENTITY_TYPES.getKeys());
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys());
        // This prints mint_lib:deer, not example:deer, because registerMob keys entity types under
        // the library's namespace while the egg keeps the caller's.
        System.out.println("deer resolved: " + ForgeRegistries.ENTITY_TYPES.getKey(deer.get()));
        // The lookup uses the EntityType object itself, so deer.get() must return the same
        // instance the attribute event was given.
        AttributeSupplier deerAttributes = attributes.get(deer.get());
        // These are land-animal preset values; PresetsTest expects 10.0, 0.25, 2.0 and 16.0 for
        // these four attributes, in the order printed.
        System.out.println("deer attributes: max health " + deerAttributes.getBaseValue(Attributes.f_22276_)
                + ", movement speed " + deerAttributes.getBaseValue(Attributes.f_22279_)
                + ", attack damage " + deerAttributes.getBaseValue(Attributes.f_22281_)
                + ", follow range " + deerAttributes.getBaseValue(Attributes.f_22277_));
        // A renderer is built from every registered factory, and only the deer's class name is
        // printed, VariantMobRenderer on this side.
        System.out.println("deer renderer: " + EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context())
                .get(deer.get()).getClass().getSimpleName());

        // Forge's data run: the generator gets the mod's providers and runs them.
        DataGenerator generator = new DataGenerator(Path.of("target", "example-generated"));
        // The last two booleans ask for server and client providers. With both true the generator
        // receives recipe, advancement, block-state and item-model providers, as MINT_LibTest
        // shows.
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(),
                CompletableFuture.completedFuture(new HolderLookup.Provider() {
                }), true, true));
        // Every provider writes under target/example-generated; MINT_LibTest finds one .cache
        // entry per provider name after a run.
        generator.run();
        // The keys are the provider names in the order the providers were added.
        System.out.println("data providers run: " + generator.getProvidersView().keySet());
    }
}
