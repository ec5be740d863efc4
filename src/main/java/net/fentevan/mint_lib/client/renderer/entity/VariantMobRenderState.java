/*
 * Living-entity render state that also carries the texture identifier to draw the mob with.
 */
package net.fentevan.mint_lib.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

class VariantMobRenderState extends LivingEntityRenderState {
    public Identifier texture;
}
