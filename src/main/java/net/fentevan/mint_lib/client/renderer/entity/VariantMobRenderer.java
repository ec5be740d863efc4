/*
 * Chooses each mob's texture from the variant number it carries: the renderer keeps a
 * caller-supplied map from variant number to Variant and looks up the entry for the entity being
 * drawn.
 */
package net.fentevan.mint_lib.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.fentevan.mint_lib.entity.IVariantMob;
import net.fentevan.mint_lib.entity.variant.Variant;

public class VariantMobRenderer<T extends Mob & IVariantMob, M extends EntityModel<T>> extends MobRenderer<T, M> {

    /**
     * Keyed by the value returned by IVariantMob.getVariant, so it must contain an entry for every
     * variant number an entity can hold.
     */
    private final Map<Integer, Variant> variants;

    public VariantMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius, Map<Integer, Variant> variants) {
        super(context, model, shadowRadius);
        this.variants = variants;
    }

    /**
     * Reads the entity's current variant number, fetches that entry from variants and returns its
     * texture, so changing the variant changes the texture on the next lookup.
     */
    public ResourceLocation m_5478_(T pEntity) {
        return this.variants.get(pEntity.getVariant()).texture();
    }
}
