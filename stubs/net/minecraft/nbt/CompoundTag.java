// Stand-in for Minecraft 1.20.1 (not the game's code): a save tag holding ints, only what MINT Lib calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Integer> ints = new HashMap<>();

    /** putInt */
    public void m_128405_(String key, int value) {
        ints.put(key, value);
    }

    /** getInt: 0 when the key is missing. */
    public int m_128451_(String key) {
        return ints.getOrDefault(key, 0);
    }
}
