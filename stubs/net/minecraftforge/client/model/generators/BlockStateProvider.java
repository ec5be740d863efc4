// Stand-in for Forge 1.20.1 (not Forge's code): runs registerStatesAndModels; the stand-in writes no files.
package net.minecraftforge.client.model.generators;

import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private final String modid;
    private final BlockModelProvider blockModels = new BlockModelProvider();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() {
        return blockModels;
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(name.m_135827_(), "block/" + name.m_135815_());
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), blockTexture(block));
    }

    /**
     * This method and the two below have empty bodies, so nothing is recorded, whereas Forge
     * stores a blockstate or item model pointing at the model.
     */
    public void simpleBlock(Block block, ModelFile model) {
    }

    public void simpleBlockItem(Block block, ModelFile model) {
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Forge's run then writes every collected model and blockstate to the pack output; this
        // stub completes at once with nothing written.
        registerStatesAndModels();
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }
}
