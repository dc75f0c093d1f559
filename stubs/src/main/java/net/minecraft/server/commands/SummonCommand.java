// Stand-in for Minecraft.
package net.minecraft.server.commands;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.ForgeRegistries;

public class SummonCommand {
    /**
     * Skips the game's position check and NBT merge.
     */
    public static Entity createEntity(ServerLevel level, ResourceLocation id, double x, double y, double z) {
        Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(id).create(level);
        entity.moveTo(x, y, z);
        if (entity instanceof Mob mob) mob.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.COMMAND, null);
        level.addFreshEntity(entity);
        return entity;
    }
}
