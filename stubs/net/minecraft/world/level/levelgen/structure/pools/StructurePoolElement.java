// Stand-in for Minecraft 1.20.1 (not the game's code): a pool element, only what MINT Lib and its host side use.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public abstract class StructurePoolElement {
    private final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(StructureTemplatePool.Projection projection) {
        this.projection = projection;
    }

    /** single: an element placing the template id with the processors, for a projection. */
    public static Function<StructureTemplatePool.Projection, SinglePoolElement> m_210531_(String id, Holder<StructureProcessorList> processors) {
        return projection -> new SinglePoolElement(new ResourceLocation(id), processors, projection);
    }

    public StructureTemplatePool.Projection getProjection() {
        return projection;
    }
}
