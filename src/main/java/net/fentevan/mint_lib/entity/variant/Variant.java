package net.fentevan.mint_lib.entity.variant;

import net.minecraft.resources.ResourceLocation;

/**
 * A record representing a single entity variant's texture.
 * This class is immutable and holds a {@code ResourceLocation} that points to the texture to be used.
 *
 * @param texture The ResourceLocation for the entity's texture.
 */
public record Variant(ResourceLocation texture) {}
