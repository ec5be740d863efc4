/*
 * Checks that on a dedicated-server side a registered mob gets no renderer. Neither posting the
 * renderer event on the mod bus nor calling MobRegistry.registerRenderers directly adds a factory
 * to the renderer table.
 */
package net.fentevan.mint_lib;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fentevan.mint_lib.TestHost.Deer;
import net.fentevan.mint_lib.entity.MobRegistry;
import net.fentevan.mint_lib.entity.presets.LandAnimalPreset;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** In a JVM of its own (see pom.xml), as the side is fixed when mobs are registered. */
class MINT_LibDedicatedServerTest {
    @Test
    void aDedicatedServerRegistersNoRenderers() {
        IEventBus modBus = TestHost.start(Dist.DEDICATED_SERVER);
        // The renderer factory returns null, but it is never called, because no renderer may be
        // registered on this side.
        MobRegistry.registerMob("deer", () -> EntityType.Builder.of(Deer::new), LandAnimalPreset::createLandAnimalAttributes,
                context -> null, 1, 2, DeferredRegister.create(ForgeRegistries.ITEMS, "caller"));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));

        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // The direct call covers the method itself as well as whether its listener was attached to
        // the bus.
        MobRegistry.registerRenderers(new EntityRenderersEvent.RegisterRenderers());
        // An empty table means neither path added a factory for the deer type.
        assertTrue(EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).isEmpty());
    }
}
