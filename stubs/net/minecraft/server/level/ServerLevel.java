// Stand-in for Minecraft 1.20.1 (not the game's code): a server-side level, with no world in it.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }
}
