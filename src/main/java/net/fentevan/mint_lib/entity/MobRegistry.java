/*
 * Registers mobs and collects everything that must be replayed when Forge fires its setup events.
 * registerMob adds the entity type and a spawn egg to deferred registers, records the attribute
 * supplier, and on the client queues a renderer registrar; registerAttributes and
 * registerRenderers later drain that shared static state. register must be called with the mod
 * event bus, and every registerMob call must come before those events fire, or its entries are
 * missed.
 */
package net.fentevan.mint_lib.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MobRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mint_lib");

    /**
     * HashMap, so registerAttributes visits entries in no fixed order.
     */
    private static final Map<RegistryObject<? extends EntityType<? extends Mob>>, Supplier<AttributeSupplier.Builder>> MOB_ATTRIBUTES = new HashMap<>();
    /**
     * Filled only on the physical client, so it stays empty on a dedicated server.
     */
    private static final List<Consumer<EntityRenderersEvent.RegisterRenderers>> RENDERER_REGISTRARS = new ArrayList<>();

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }

    /**
     * Nothing is built here: the builder supplier runs only when the deferred register creates the
     * type, and the returned RegistryObject is valid for get only after registration.
     */
    public static <T extends Mob> RegistryObject<EntityType<T>> registerMob(
            String name,
            Supplier<EntityType.Builder<T>> builder,
            Supplier<AttributeSupplier.Builder> attributeSupplier,
            EntityRendererProvider<T> rendererProvider,
            int primaryColor,
            int secondaryColor,
            DeferredRegister<Item> itemRegister
    ) {
        RegistryObject<EntityType<T>> entityType =
                ENTITY_TYPES.register(name, () -> builder.get().m_20712_(name));

        // The egg is named name + "_spawn_egg" and receives the RegistryObject rather than the
        // type, so it can be constructed before the entity type resolves.
        itemRegister.register(
                name + "_spawn_egg",
                () -> new ForgeSpawnEggItem(entityType, primaryColor, secondaryColor, new Item.Properties())
        );

        MOB_ATTRIBUTES.put(entityType, attributeSupplier);

        // The nested lambda means the renderer code is only reached on the client; entityType.get
        // is called inside the event callback, after registration has completed.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                RENDERER_REGISTRARS.add(event ->
                        event.registerEntityRenderer(entityType.get(), rendererProvider)
                )
        );

        return entityType;
    }
    /**
     * Variant taking a caller-built spawn egg supplier instead of colors; it is still registered
     * under name + "_spawn_egg".
     */
    public static <T extends Mob> RegistryObject<EntityType<T>> registerMob(
            String name,
            Supplier<EntityType.Builder<T>> builder,
            Supplier<AttributeSupplier.Builder> attributeSupplier,
            EntityRendererProvider<T> rendererProvider,
            Supplier<Item> egg,
            DeferredRegister<Item> itemRegister

    ) {
        RegistryObject<EntityType<T>> entityType =
                ENTITY_TYPES.register(name, () -> builder.get().m_20712_(name));

        itemRegister.register(name + "_spawn_egg", egg);

        MOB_ATTRIBUTES.put(entityType, attributeSupplier);

        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                RENDERER_REGISTRARS.add(event ->
                        event.registerEntityRenderer(entityType.get(), rendererProvider)
                )
        );

        return entityType;
    }

    /**
     * Resolves each RegistryObject and calls the attribute supplier anew, so every entry gets a
     * fresh builder built with m_22265_; all types must be registered by the time this event
     * fires.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        for (Map.Entry<RegistryObject<? extends EntityType<? extends Mob>>, Supplier<AttributeSupplier.Builder>> entry : MOB_ATTRIBUTES.entrySet()) {
            event.put(entry.getKey().get(), entry.getValue().get().m_22265_());
        }
    }

    /**
     * Replays registrars in the order registerMob queued them; on a server this does nothing.
     */
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        RENDERER_REGISTRARS.forEach(registrar -> registrar.accept(event));
    }
}
