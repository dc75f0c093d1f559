// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.parse("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(ResourceLocation.parse("the_nether"));
    public static final ResourceKey<Level> END = new ResourceKey<>(ResourceLocation.parse("the_end"));
    public final List<Entity> entities = new ArrayList<>();
    public boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<List<Integer>> loadedChunks = new HashSet<>();
    private final ResourceKey<Level> dimension;
    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public ResourceKey<Level> dimension() { return dimension; }

    public BlockState getBlockState(BlockPos pos) {
        // Unset blocks read as stone below Y 63 and air above, instead of terrain from a generated
        // chunk.
        return blocks.getOrDefault(pos, (pos.getY() < 63 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos.immutable(), state);
        return true;
    }

    /**
     * dropBlock is ignored, so nothing drops, unlike Minecraft when it is true.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return !isEmptyBlock(pos) && setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState()); }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    /**
     * Fixed for every dimension, unlike Minecraft, where the Nether and End start at 0.
     */
    public int getMinBuildHeight() { return -64; }
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, 63, 0); }

    public LevelChunk getChunk(BlockPos pos) {
        loadedChunks.add(List.of(pos.getX() >> 4, pos.getZ() >> 4));
        return new LevelChunk();
    }

    public boolean hasChunk(int chunkX, int chunkZ) { return loadedChunks.contains(List.of(chunkX, chunkZ)); }
    public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }

    public Player getNearestPlayer(Entity entity, double distance) {
        return players().stream().filter(p -> !p.isSpectator() && p.distanceTo(entity) <= distance)
                .min(Comparator.comparingDouble(p -> p.distanceTo(entity))).orElse(null);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Prints a line instead of playing the sound to nearby players.
        System.out.println("[sound] " + sound.location() + " at " + x + ", " + y + ", " + z);
    }
}
