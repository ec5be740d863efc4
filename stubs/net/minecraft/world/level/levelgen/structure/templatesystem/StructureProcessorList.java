// Stand-in for Minecraft 1.20.1 (not the game's code): a processor list, with no processors.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureProcessorList {
}
