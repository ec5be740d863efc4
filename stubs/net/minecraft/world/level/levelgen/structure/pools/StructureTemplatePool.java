// Stand-in for Minecraft 1.20.1 (not the game's code): a template pool, only what MINT Lib calls.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;

public class StructureTemplatePool {
    private final Holder<StructureTemplatePool> fallback;
    private final List<Pair<StructurePoolElement, Integer>> rawTemplates;

    public StructureTemplatePool(Holder<StructureTemplatePool> fallback, List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this.fallback = fallback;
        this.rawTemplates = rawTemplates;
    }

    /** getFallback */
    public Holder<StructureTemplatePool> m_254935_() {
        return fallback;
    }

    public enum Projection {
        RIGID
    }
}
