// Stand-in for Forge 1.20.1 (not Forge's code): makes block models; the stand-in writes no model files.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class BlockModelProvider {
    public BlockModelBuilder cubeAll(String name, ResourceLocation texture) {
        return new BlockModelBuilder();
    }

    public BlockModelBuilder cross(String name, ResourceLocation cross) {
        return new BlockModelBuilder();
    }
}
