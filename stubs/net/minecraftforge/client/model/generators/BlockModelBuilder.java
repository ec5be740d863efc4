// Stand-in for Forge 1.20.1 (not Forge's code): a block model; the stand-in writes no model files.
package net.minecraftforge.client.model.generators;

public class BlockModelBuilder extends ModelFile {
    public BlockModelBuilder renderType(String renderType) {
        return this;
    }
}
