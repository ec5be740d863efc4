/*
 * Checks that registered village buildings are added to the right template pools when the server
 * is about to start. Each test instance builds its own processor-list and template-pool registries
 * and fills pools whose original templates all carry weight 2. It then registers buildings with
 * VillageBuildingManager, posts ServerAboutToStartEvent on the Forge bus and reads each pool's
 * private rawTemplates by reflection. Added buildings show up with weight 1, which tells them
 * apart from the original templates in the expected strings. A second test checks the argument
 * rules of the VillageBuilding constructor.
 */
package net.fentevan.mint_lib.village;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.mojang.datafixers.util.Pair;

import net.fentevan.mint_lib.TestHost;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;

class VillageBuildingManagerTest {
    /**
     * Field initializers run in order, so processors must precede emptyProcessors and pools must
     * precede fallback, because each later initializer uses the earlier field.
     */
    private final MappedRegistry<StructureProcessorList> processors = new MappedRegistry<>(Registries.f_257011_);
    private final Holder.Reference<StructureProcessorList> emptyProcessors =
            processors.register(ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("minecraft:empty")), new StructureProcessorList());
    private final MappedRegistry<StructureTemplatePool> pools = new MappedRegistry<>(Registries.f_256948_);
    /**
     * While pool runs here, fallback is still null, so the empty pool's own fallback is null.
     */
    private final Holder.Reference<StructureTemplatePool> fallback = pool("minecraft:empty");

    @Test
    void buildingsAreInjectedIntoTheMatchingHousePoolsWhenTheServerIsAboutToStart() throws ReflectiveOperationException {
        TestHost.start(Dist.DEDICATED_SERVER);
        // Each of these pools gets one template named after its path plus /house_1; only the first
        // three are minecraft houses pools.
        List<String> pathsWithOneHouse = List.of("minecraft:village/plains/houses", "minecraft:village/desert/houses",
                "minecraft:village/plains/zombie/houses", "minecraft:village/plains/streets", "other:village/plains/houses");
        pathsWithOneHouse.forEach(path -> pool(path, path + "/house_1"));
        // A houses pool with no templates; the last expected list shows it stays empty.
        pool("minecraft:village/snowy/houses");
        // A null location set: the well ends up in every non-empty minecraft village houses pool,
        // the zombie one included.
        VillageBuildingManager.registerBuilding(new VillageBuilding(new ResourceLocation("caller:well"), null, 0, 1));
        // Limited to other:village/desert, the tower still lands in
        // minecraft:village/desert/houses and in no other pool.
        VillageBuildingManager.registerBuilding(new VillageBuilding(new ResourceLocation("caller:tower"),
                Set.of(new ResourceLocation("other", "village/desert")), 1, 2));

        // Both registries go into the server, so the event's handlers can reach the pools and the
        // empty processor list.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(new MinecraftServer(new RegistryAccess(List.of(pools, processors)))));

        // Original templates keep weight 2 and come first; each added building gets weight 1, in
        // registration order, e.g. well then tower in the desert pool.
        assertEquals(List.of("Single[minecraft:village/plains/houses/house_1]*2", "Single[caller:well]*1"), elements("minecraft:village/plains/houses"));
        assertEquals(List.of("Single[minecraft:village/desert/houses/house_1]*2", "Single[caller:well]*1", "Single[caller:tower]*1"),
                elements("minecraft:village/desert/houses"));
        assertEquals(List.of("Single[minecraft:village/plains/zombie/houses/house_1]*2", "Single[caller:well]*1"),
                elements("minecraft:village/plains/zombie/houses"));
        // A streets pool and a pool outside the minecraft namespace get nothing.
        assertEquals(List.of("Single[minecraft:village/plains/streets/house_1]*2"), elements("minecraft:village/plains/streets"));
        assertEquals(List.of("Single[other:village/plains/houses/house_1]*2"), elements("other:village/plains/houses"));
        assertEquals(List.of(), elements("minecraft:village/snowy/houses"));

        StructureTemplatePool plains = pools.m_246971_(key("minecraft:village/plains/houses")).m_203334_();
        // Adding buildings keeps the pool's fallback holder.
        assertSame(fallback, plains.m_254935_());
        List<Pair<StructurePoolElement, Integer>> rawTemplates = field(plains, StructureTemplatePool.class, "rawTemplates");
        // Index 1 is the well, right after the pool's one original house.
        StructurePoolElement well = rawTemplates.get(1).getFirst();
        assertEquals(StructureTemplatePool.Projection.RIGID, well.getProjection());
        // The added element is rigid and holds the registered minecraft:empty processor holder
        // itself.
        assertSame(emptyProcessors, field(well, SinglePoolElement.class, "processors"));
    }

    @Test
    void aBuildingNeedsAPathAndCountsFromZeroWithMinNotAboveMax() {
        ResourceLocation path = new ResourceLocation("caller:well");
        // A null path, a negative min or max, and a min above max are rejected; a min equal to the
        // max is allowed.
        assertThrows(IllegalArgumentException.class, () -> new VillageBuilding(null, Set.of(), 0, 1));
        assertThrows(IllegalArgumentException.class, () -> new VillageBuilding(path, Set.of(), -1, 1));
        assertThrows(IllegalArgumentException.class, () -> new VillageBuilding(path, Set.of(), 0, -1));
        assertThrows(IllegalArgumentException.class, () -> new VillageBuilding(path, Set.of(), 3, 1));
        assertDoesNotThrow(() -> new VillageBuilding(path, Set.of(), 2, 2));
    }

    private static ResourceKey<StructureTemplatePool> key(String path) {
        return ResourceKey.m_135785_(Registries.f_256948_, new ResourceLocation(path));
    }

    /** A pool whose templates each have weight 2. */
    private Holder.Reference<StructureTemplatePool> pool(String path, String... templates) {
        List<Pair<StructurePoolElement, Integer>> elements = new ArrayList<>();
        for (String template : templates) {
            // m_210531_ gives a function of projection; applying RIGID makes the element, which is
            // paired here with weight 2.
            elements.add(Pair.of(StructurePoolElement.m_210531_(template, emptyProcessors).apply(StructureTemplatePool.Projection.RIGID), 2));
        }
        return pools.register(key(path), new StructureTemplatePool(fallback, elements));
    }

    private List<String> elements(String path) throws ReflectiveOperationException {
        // m_246971_ throws IllegalStateException for a path that was never registered.
        List<Pair<StructurePoolElement, Integer>> rawTemplates = field(pools.m_246971_(key(path)).m_203334_(), StructureTemplatePool.class, "rawTemplates");
        // Each entry is rendered as the element's text, a star and its weight, e.g.
        // Single[caller:well]*1.
        return rawTemplates.stream().map(pair -> pair.getFirst() + "*" + pair.getSecond()).toList();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the given class and not its superclasses, so callers pass
        // the declaring class, e.g. SinglePoolElement for processors.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // Unchecked: a wrong T fails with a ClassCastException at the caller's assignment.
        return (T) field.get(owner);
    }
}
