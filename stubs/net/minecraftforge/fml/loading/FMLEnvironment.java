// Stand-in for Forge 1.20.1 (not Forge's code): the physical side, which the host sets before it constructs a mod.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
