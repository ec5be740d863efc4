// Stand-in for Minecraft 1.20.1's server (not the game's code): it only holds the registries.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public class MinecraftServer {
    private final RegistryAccess registryAccess;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    /** registryAccess */
    public RegistryAccess m_206579_() {
        return registryAccess;
    }
}
