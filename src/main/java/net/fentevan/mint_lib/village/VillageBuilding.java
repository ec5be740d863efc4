package net.fentevan.mint_lib.village;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Defines a custom building to be added to the Minecraft village generation process.
 */
public class VillageBuilding {

    private final ResourceLocation nbtPath;
    private final Set<ResourceLocation> villageTypes;
    private final int minCount;
    private final int maxCount;

    /**
     * Constructs a new VillageBuilding instance.
     *
     * @param nbtPath      The resource location of the building's NBT structure file.
     *                     This should follow the format "namespace:path/to/structure"
     * @param villageTypes A set of resource locations for the village types this building should spawn in.
     *                     If this set is empty or null, the building will spawn in all vanilla village types.
     * @param minCount     The minimum number of this building.
     * @param maxCount     The maximum number of this building.
     */
    public VillageBuilding(ResourceLocation nbtPath, Set<ResourceLocation> villageTypes, int minCount, int maxCount) {
        if (nbtPath == null) {
            throw new IllegalArgumentException("NBT path cannot be null.");
        }
        // Zero is allowed for both counts, and min may equal max (2 and 2 passes). A negative
        // count or min above max (3 and 1) is rejected before any field is set.
        if (minCount < 0 || maxCount < 0 || minCount > maxCount) {
            throw new IllegalArgumentException("Invalid min/max count. Must be non-negative and minCount <= maxCount.");
        }

        this.nbtPath = nbtPath;
        // The caller's set is copied, so changing it later does not affect this building. Null
        // becomes an empty set, which the manager treats as matching every house pool it selects.
        this.villageTypes = villageTypes != null ? Collections.unmodifiableSet(new HashSet<>(villageTypes)) : Collections.emptySet();
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public ResourceLocation getNbtPath() {
        return nbtPath;
    }

    public Set<ResourceLocation> getVillageTypes() {
        return villageTypes;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
