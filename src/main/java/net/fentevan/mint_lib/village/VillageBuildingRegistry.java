package net.fentevan.mint_lib.village;

import com.mojang.datafixers.util.Pair;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.fentevan.mint_lib.MINT_Lib;

/**
 * Registry for custom village buildings.
 *
 * <p>Buildings are stored in a local list and injected into
 * {@link StructureTemplatePool}s at server start via
 * {@link ServerLifecycleEvents#SERVER_STARTED}.
 *
 * <p>Injection uses the {@code rawTemplates} and {@code templates} fields of
 * {@link StructureTemplatePool}, accessed through reflection.
 */
public class VillageBuildingRegistry {

    private static final List<VillageBuilding> BUILDINGS = new ArrayList<>();

    /**
     * Registers a building to be injected into template pools.
     */
    public static void registerBuilding(VillageBuilding building) {
        // Duplicates are kept, so registering the same building twice injects it twice. The list
        // is read only at server start.
        BUILDINGS.add(building);
    }

    /** Returns an unmodifiable view of all registered buildings. */
    public static List<VillageBuilding> getBuildings() {
        // The view shows later registrations.
        return Collections.unmodifiableList(BUILDINGS);
    }

    /**
     * Registers the server-start hook that injects the registered buildings.
     */
    public static void initialize() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            if (BUILDINGS.isEmpty()) return;

            Registry<StructureTemplatePool> poolRegistry = server
                    .registryAccess()
                    .lookupOrThrow(Registries.TEMPLATE_POOL);

            // Reflection handles for the pool's internal template lists.
            final Field rawTemplatesField;
            final Field templatesField;
            try {
                // These names must match the fields in the runtime class; if either is absent, the
                // hook logs and returns before touching any pool.
                rawTemplatesField = StructureTemplatePool.class.getDeclaredField("rawTemplates");
                rawTemplatesField.setAccessible(true);
                templatesField = StructureTemplatePool.class.getDeclaredField("templates");
                templatesField.setAccessible(true);
            } catch (NoSuchFieldException exception) {
                MINT_Lib.LOGGER.error(
                        "[MINT Lib] Could not locate StructureTemplatePool fields — "
                        + "village building injection will be skipped. "
                        + "Consider opening a bug report.", exception);
                return;
            }

            for (VillageBuilding building : BUILDINGS) {
                // An empty target set means every key in the template pool registry.
                Set<Identifier> targets = building.targetPools().isEmpty()
                        ? poolRegistry.keySet()
                        : building.targetPools();

                for (Identifier poolId : targets) {
                    StructureTemplatePool pool = poolRegistry.getValue(poolId);
                    // Unknown pool ids are skipped without logging.
                    if (pool == null) continue;

                    // A new element is built for each pool the building enters.
                    StructurePoolElement element = StructurePoolElement
                            .single(building.structure().toString())
                            .apply(StructureTemplatePool.Projection.RIGID);

                    try {
                        @SuppressWarnings("unchecked")
                        List<Pair<StructurePoolElement, Integer>> rawTemplates =
                                (List<Pair<StructurePoolElement, Integer>>) rawTemplatesField.get(pool);
                        @SuppressWarnings("unchecked")
                        List<StructurePoolElement> templates =
                                (List<StructurePoolElement>) templatesField.get(pool);

                        // Both lists must change together: rawTemplates takes one (element,
                        // weight) pair, while templates takes weight copies, so weight 3 adds one
                        // pair and three entries. A weight of zero or below adds only the pair.
                        rawTemplates.add(new Pair<>(element, building.weight()));
                        // The weighted list holds one copy of the element per weight point.
                        for (int i = 0; i < building.weight(); i++) {
                            templates.add(element);
                        }
                    } catch (IllegalAccessException accessException) {
                        // A failure in one pool is logged, and the loop goes on with the rest.
                        MINT_Lib.LOGGER.error(
                                "[MINT Lib] Failed to inject '{}' into pool '{}'",
                                building.structure(), poolId, accessException);
                    }
                }
            }
        });
    }
}
