// Stand-in for Minecraft 1.20.1 (not the game's code): only the empty stack MINT Lib names.
package net.minecraft.world.item;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack();

    private ItemStack() {
    }
}
