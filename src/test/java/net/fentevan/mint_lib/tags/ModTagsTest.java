/*
 * Checks that ModTags.Items.FISHES is a tag on the registry Registries.f_256913_ with the location
 * mint_lib:fishes.
 */
package net.fentevan.mint_lib.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

class ModTagsTest {
    @Test
    void fishesIsTheItemTagMintLibFishes() {
        assertEquals(Registries.f_256913_, ModTags.Items.FISHES.registry());
        assertEquals(new ResourceLocation("mint_lib", "fishes"), ModTags.Items.FISHES.location());
    }
}
