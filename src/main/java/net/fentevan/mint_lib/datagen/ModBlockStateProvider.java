/*
 * Builds block state and model data for the mint_lib namespace through Forge's BlockStateProvider,
 * with private helpers that each take a registered block and emit one kind of model.
 */
package net.fentevan.mint_lib.datagen;

import java.util.Objects;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput pOutput, ExistingFileHelper exFileHandler) {
        // Passes "mint_lib" so generated files land under that namespace.
        super(pOutput, "mint_lib", exFileHandler);
    }


    @Override
    protected void registerStatesAndModels() {
    }

    /**
     * Points the item model at "mint_lib:block/" plus the block key's m_135815_ string; an
     * UncheckedModelFile is not checked for existence, and requireNonNull throws if the block has
     * no registry key.
     */
    private void blockItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockItem(blockRegistryObject.get(), new ModelFile.UncheckedModelFile("mint_lib:block/" +
                Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get())).m_135815_()));
    }

    /**
     * Uses a cube_all model with the block's own texture and render type "cutout", so transparent
     * texture pixels are dropped rather than blended, and also writes a matching item model.
     */
    private void leavesBlock(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(),
                models().cubeAll(ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).m_135815_(), blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * Uses a cross model with cutout rendering and writes no item model, unlike leavesBlock.
     */
    private void saplingBlock(RegistryObject<Block> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(),
                models().cross(ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).m_135815_(), blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }



    /**
     * Uses the default cube_all model for both the block state and its item.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
