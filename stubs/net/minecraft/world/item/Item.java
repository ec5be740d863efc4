// Stand-in for Minecraft 1.20.1 (not the game's code): an item, with no behaviour.
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
