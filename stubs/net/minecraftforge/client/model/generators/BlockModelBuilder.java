// Stand-in for Forge 1.20.1 (not Forge's code): a block model; the stand-in writes no model files.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class BlockModelBuilder extends ModelFile {
    public BlockModelBuilder(ResourceLocation location) {
        super(location);
    }

    public BlockModelBuilder renderType(String renderType) {
        return this;
    }
}
