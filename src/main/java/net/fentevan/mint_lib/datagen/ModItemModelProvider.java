/*
 * Generates item models for the mint_lib namespace, with helpers that build flat generated items
 * or inherit a block's model.
 */
package net.fentevan.mint_lib.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The "mint_lib" mod id is the namespace for every model written here.
        super(output, "mint_lib", existingFileHelper);
    }

    @Override
    protected void registerModels() {
    }

    /**
     * Parent "item/generated" has no namespace, so it resolves in the minecraft namespace; layer0
     * uses the block texture of the same name, giving a flat item drawn with the sapling's block
     * texture.
     */
    private ItemModelBuilder saplingItem(RegistryObject<Block> block) {
        return withExistingParent(block.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("mint_lib", "block/" + block.getId().m_135815_()));
    }

    /**
     * Inherits the minecraft button_inventory model and fills its "texture" slot with the base
     * block's texture, so the button item looks like the base block it is made from.
     */
    public void buttonItem(RegistryObject<Block> block, RegistryObject<Block> baseBlock) {
        this.withExistingParent(ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(), mcLoc("block/button_inventory")).texture("texture", new ResourceLocation("mint_lib", "block/" + ForgeRegistries.BLOCKS.getKey(baseBlock.get()).m_135815_()));
    }

    /**
     * Same flat layout as saplingItem but takes layer0 from the item/ folder rather than block/.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("mint_lib", "item/" + item.getId().m_135815_()));
    }
}
