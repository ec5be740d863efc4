// Stand-in for Minecraft 1.20.1 (not the game's code): a pool element with one template.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class SinglePoolElement extends StructurePoolElement {
    /**
     * Minecraft keeps an Either of a template id or a loaded template; this stub keeps only the
     * id.
     */
    protected final ResourceLocation template;
    protected final Holder<StructureProcessorList> processors;

    protected SinglePoolElement(ResourceLocation template, Holder<StructureProcessorList> processors, StructureTemplatePool.Projection projection) {
        super(projection);
        this.template = template;
        this.processors = processors;
    }

    @Override
    public String toString() {
        return "Single[" + template + "]";
    }
}
