// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    /**
     * Ticks only entities; the game also advances time, weather, chunks and scheduled block ticks.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) { if (!entity.isRemoved()) entity.tick(); }
        entities.removeIf(Entity::isRemoved);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent.Post(this));
    }
}
