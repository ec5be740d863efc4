// Stand-in for Minecraft 1.20.1 (not the game's code): where providers write; the stand-in's providers write no files.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    public PackOutput(Path outputFolder) {
    }
}
