// Stand-in for the game: loads the mod, summons a killer zombie and ticks past its wait.
package net.minecraft.client.main;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /**
     * Unlike the game's client Main, this opens no window and ignores args.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer steve = new ServerPlayer(level, "Steve");
        steve.moveTo(0.5, 63, 0.5);
        level.addFreshEntity(steve);
        Entity zombie = SummonCommand.createEntity(level, ResourceLocation.parse("killerzombie:killer_zombie"), 3.5, 63, 3.5);
        for (int tick = 0; tick < 401; tick++) server.tickServer();
        System.out.println("After 401 ticks the killer zombie is " + zombie.distanceTo(steve) + " blocks from Steve; "
                + level.entities.stream().map(entity -> entity.getName().getString()).toList());
    }
}
