// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public abstract class Entity {
    private static int nextId;
    private final int id = nextId++;
    protected final RandomSource random = new RandomSource();
    protected final SynchedEntityData entityData;
    private Level level;
    private double x, y, z;
    private int airSupply = 300;
    private boolean invulnerable, removed;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public int getId() { return id; }
    public Level level() { return level; }
    protected void setLevel(Level level) { this.level = level; }
    public MinecraftServer getServer() { return level instanceof ServerLevel server ? server.getServer() : null; }
    public RandomSource getRandom() { return random; }
    /**
     * Gives the class's simple name; the game uses the custom name or the type's translated name.
     */
    public Component getName() { return Component.literal(getClass().getSimpleName()); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z) { setPos(x, y, z); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public float distanceTo(Entity other) {
        return (float) Math.hypot(Math.hypot(other.x - x, other.y - y), other.z - z);
    }

    public void tick() { baseTick(); }
    public void baseTick() { if (isInWaterRainOrBubble()) airSupply--; }
    /**
     * Checks only for a water block at the feet; the game also counts rain and bubble columns.
     */
    public boolean isInWaterRainOrBubble() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int airSupply) { this.airSupply = airSupply; }
    public int getMaxAirSupply() { return 300; }
    public boolean isSpectator() { return false; }
    public boolean isOnFire() { return false; }
    public boolean fireImmune() { return false; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvulnerable() { return invulnerable; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
}
