/*
 * Checks VariantMob's variant number. It starts at 0, is written to a tag and read back into a new
 * mob, and selects which texture VariantMobRenderer returns.
 */
package net.fentevan.mint_lib.entity.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fentevan.mint_lib.TestHost.Deer;
import net.fentevan.mint_lib.client.renderer.entity.VariantMobRenderer;
import net.fentevan.mint_lib.entity.variant.Variant;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;

class VariantMobTest {
    /**
     * The type is built straight from the builder with no registry events, because these tests
     * only create mobs and read their variant.
     */
    private final EntityType<Deer> type = EntityType.Builder.of(Deer::new).m_20712_("deer");

    @Test
    void aNewMobIsVariantZeroAndASetVariantIsSavedUnderVariantAndReadBack() {
        Deer deer = type.create(new ServerLevel());
        // 0 is the variant before any setVariant call.
        assertEquals(0, deer.getVariant());
        deer.setVariant(3);
        CompoundTag tag = new CompoundTag();
        deer.m_7380_(tag);
        // The tag key is checked literally as "Variant", so renaming it in VariantMob fails this
        // test.
        assertEquals(3, tag.m_128451_("Variant"));

        Deer loaded = type.create(new ServerLevel());
        // A second mob shows the value comes from the tag and not from the first mob.
        loaded.m_7378_(tag);
        assertEquals(3, loaded.getVariant());
    }

    @Test
    void theRendererGivesTheTextureOfTheMobsCurrentVariant() {
        ResourceLocation brown = new ResourceLocation("caller", "textures/entity/deer/brown.png");
        ResourceLocation white = new ResourceLocation("caller", "textures/entity/deer/white.png");
        VariantMobRenderer<Deer, EntityModel<Deer>> renderer = new VariantMobRenderer<>(new EntityRendererProvider.Context(),
                new EntityModel<>() {
                }, 0.5F, Map.of(0, new Variant(brown), 1, new Variant(white)));
        Deer deer = type.create(new ServerLevel());
        // Variant 0 gives the texture under key 0; after setVariant(1) the renderer gives key 1's
        // texture.
        assertEquals(brown, renderer.m_5478_(deer));
        deer.setVariant(1);
        assertEquals(white, renderer.m_5478_(deer));
    }
}
