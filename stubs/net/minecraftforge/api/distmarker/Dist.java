// Stand-in for Forge 1.20.1 (not Forge's code): the physical side.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
