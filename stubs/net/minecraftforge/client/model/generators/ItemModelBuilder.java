// Stand-in for Forge 1.20.1 (not Forge's code): an item model; the stand-in writes no model files.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelFile {
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        return this;
    }
}
