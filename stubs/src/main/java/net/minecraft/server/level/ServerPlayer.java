// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    /**
     * Keeps coordinates; the game repositions the player by portal or spawn rules.
     */
    public void changeDimension(ServerLevel destination) {
        ResourceKey<Level> from = level().dimension();
        level().entities.remove(this);
        setLevel(destination);
        destination.addFreshEntity(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, destination.dimension()));
    }
}
