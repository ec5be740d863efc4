package net.fentevan.mint_lib.village;

import com.mojang.datafixers.util.Pair;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A generic manager for adding custom buildings to vanilla village generation.
 * Any mod using MINT Lib can register custom buildings through this class.
 */
public class VillageBuildingManager {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * A list to hold all buildings that have been registered by any mod.
     * The buildings are injected during the Server About To Start event.
     */
    private static final List<VillageBuilding> REGISTERED_BUILDINGS = new ArrayList<>();

    /**
     * Registers a custom building to be added to village generation.
     *
     * @param building The VillageBuilding object describing the custom building.
     */
    public static void registerBuilding(VillageBuilding building) {
        // Null is silently ignored. Duplicates are not filtered, so registering a building twice
        // injects it twice.
        if (building != null) {
            REGISTERED_BUILDINGS.add(building);
        }
    }

    /**
     * Initializes the manager by registering the server start listener on the Forge event bus.
     */
    public static void initialize() {
        MinecraftForge.EVENT_BUS.addListener(VillageBuildingManager::onServerAboutToStart);
    }

    /**
     * Called when the server is about to start; injects the registered buildings
     * into the matching vanilla village house pools.
     */
    private static void onServerAboutToStart(ServerAboutToStartEvent event) {
        if (REGISTERED_BUILDINGS.isEmpty()) {
            return;
        }

        LOGGER.info("MINT Lib: Attempting to inject {} custom village buildings...", REGISTERED_BUILDINGS.size());

        MinecraftServer server = event.getServer();
        Registry<StructureTemplatePool> poolRegistry = server.m_206579_().m_175515_(Registries.f_256948_);

        // Map of each pool key to its registry holder
        Map<ResourceKey<StructureTemplatePool>, Holder.Reference<StructureTemplatePool>> rawPools = getRawRegistryMap(poolRegistry);
        if (rawPools == null) {
            LOGGER.error("MINT Lib: Failed to get raw registry map. Cannot inject village buildings.");
            return;
        }

        // Only pools in the "minecraft" namespace whose path starts with "village/" and ends with
        // "/houses" are candidates. For example, "village/desert/houses" qualifies, but a pool
        // from another namespace never does.
        Set<ResourceKey<StructureTemplatePool>> villageHousePools = poolRegistry.m_6579_().stream()
                .map(Map.Entry::getKey)
                .filter(key -> {
                    ResourceLocation loc = key.m_135782_();
                    return loc.m_135827_().equals("minecraft") &&
                            loc.m_135815_().startsWith("village/") &&
                            loc.m_135815_().endsWith("/houses");
                })
                .collect(Collectors.toSet());

        for (VillageBuilding building : REGISTERED_BUILDINGS) {
            for (ResourceKey<StructureTemplatePool> poolKey : villageHousePools) {
                // Matching compares only the path of each requested type as a prefix of the pool
                // path; the type's namespace is ignored. A type path "village/desert" matches
                // "village/desert/houses", and "village/" matches every candidate pool.
                if (!building.getVillageTypes().isEmpty()) {
                    boolean matches = building.getVillageTypes().stream()
                            .anyMatch(type -> poolKey.m_135782_().m_135815_().startsWith(type.m_135815_()));

                    if (!matches) {
                        continue;
                    }
                }
                LOGGER.debug("MINT Lib: Injecting '{}' into pool '{}'", building.getNbtPath(), poolKey.m_135782_());
                injectBuildingIntoPool(server, poolRegistry, rawPools, poolKey, building);
            }
        }

        LOGGER.info("MINT Lib: Finished injecting custom village buildings.");
    }

    /**
     * Builds a map from each pool key in the registry to its holder.
     */
    private static Map<ResourceKey<StructureTemplatePool>, Holder.Reference<StructureTemplatePool>> getRawRegistryMap(Registry<StructureTemplatePool> registry) {
        // A key with no holder throws IllegalStateException here, which stops injection for every
        // building rather than skipping that one pool.
        return registry.m_6579_().stream()
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        entry -> registry.m_203636_(entry.getKey())
                                .orElseThrow(() -> new IllegalStateException("Missing holder for " + entry.getKey()))
                ));
    }

    /**
     * Injects a custom building into a given StructureTemplatePool.
     */
    private static void injectBuildingIntoPool(MinecraftServer server, Registry<StructureTemplatePool> poolRegistry, Map<ResourceKey<StructureTemplatePool>, Holder.Reference<StructureTemplatePool>> rawPools, ResourceKey<StructureTemplatePool> poolKey, VillageBuilding building) {
        Holder<StructureTemplatePool> poolHolder = poolRegistry.m_246971_(poolKey);
        StructureTemplatePool originalPool = poolHolder.m_203334_();

        List<Pair<StructurePoolElement, Integer>> originalElements;
        try {
            // The field is looked up as "elements" first, then "rawTemplates". If neither can be
            // read, only this pool is skipped and the error is logged. The loop in
            // onServerAboutToStart continues with the next pool.
            Field elementsField = StructureTemplatePool.class.getDeclaredField("elements");
            elementsField.setAccessible(true);
            originalElements = (List<Pair<StructurePoolElement, Integer>>) elementsField.get(originalPool);
        } catch (NoSuchFieldException e) {
            try {
                Field rawTemplatesField = StructureTemplatePool.class.getDeclaredField("rawTemplates");
                rawTemplatesField.setAccessible(true);
                originalElements = (List<Pair<StructurePoolElement, Integer>>) rawTemplatesField.get(originalPool);
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                LOGGER.error("MINT Lib: Reflection error accessing 'elements' or 'rawTemplates' field for pool {}. This is likely a Minecraft/Forge update issue.", poolKey.m_135782_(), ex);
                return;
            }
        } catch (IllegalAccessException e) {
            LOGGER.error("MINT Lib: Reflection error accessing 'elements' field for pool {}.", poolKey.m_135782_(), e);
            return;
        }

        // The fallback is taken from the original pool so the rebuilt pool keeps it.
        Holder<StructureTemplatePool> fallback = originalPool.m_254935_();
        // Pools with no elements are left unchanged, and the building is not added to them.
        if (originalElements.isEmpty()) {
            return;
        }

        Registry<StructureProcessorList> processorRegistry = server.m_206579_().m_175515_(Registries.f_257011_);
        // The building is placed with the "minecraft:empty" processor list, so its template is not
        // altered by any processors.
        ResourceKey<StructureProcessorList> emptyProcessorKey = ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("minecraft", "empty"));
        Holder<StructureProcessorList> emptyProcessorList = processorRegistry.m_246971_(emptyProcessorKey);

        // RIGID projection keeps the structure's own shape instead of fitting it to terrain
        // height.
        StructurePoolElement newElement = SinglePoolElement.m_210531_(building.getNbtPath().toString(), emptyProcessorList).apply(StructureTemplatePool.Projection.RIGID);

        // The original element list is copied so the existing pool is not modified. The new
        // building always gets weight 1.
        List<Pair<StructurePoolElement, Integer>> newRawTemplates = new ArrayList<>(originalElements);
        newRawTemplates.add(Pair.of(newElement, 1));

        StructureTemplatePool newPool = new StructureTemplatePool(fallback, newRawTemplates);

        // The registry's own holder for the pool key is bound to the new pool, so the registry
        // serves it from now on.
        rawPools.get(poolKey).m_247654_(newPool);
    }
}
