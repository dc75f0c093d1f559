// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final List<ServerLevel> levels = Stream.of(Level.OVERWORLD, Level.NETHER, Level.END).map(key -> new ServerLevel(this, key)).toList();

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.stream().filter(level -> level.dimension().equals(key)).findFirst().orElse(null);
    }

    public ServerLevel overworld() { return levels.get(0); }
    /**
     * Only ticks levels; the game also handles connections and autosaves.
     */
    public void tickServer() { levels.forEach(ServerLevel::tick); }
}
