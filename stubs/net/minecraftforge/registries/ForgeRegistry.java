// Stand-in for Forge 1.20.1 (not Forge's code): a registry of named values.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();

    /**
     * Forge refuses registration once a registry is locked, but this stub accepts any call, and a
     * repeat key replaces the old value.
     */
    public void register(ResourceLocation key, V value) {
        byName.put(key, value);
        byValue.put(value, key);
    }

    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    public V getValue(ResourceLocation key) {
        return byName.get(key);
    }

    public Set<ResourceLocation> getKeys() {
        return byName.keySet();
    }
}
