package net.fentevan.mint_lib.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * A utility class to hold mod-specific item tags.
 */
public class ModTags {
    public static class Items {
        /**
         * A tag for fish items.
         */
        public static final TagKey<Item> FISHES = tag("fishes");

        private static TagKey<Item> tag(String name) {
            // Tags use the mint_lib namespace, so FISHES refers to the item tag mint_lib:fishes.
            return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("mint_lib", name));
        }
    }
}
