/*
 * Defines a zombie that ignores sunlight, fire and drowning, is invulnerable with near-unlimited
 * health, and relentlessly hunts players. After creation it waits out a startup countdown with
 * navigation stopped, while its melee and targeting goals stay gated on that countdown. From then
 * on, tick re-acquires a living non-spectator player whenever the target is lost or more than 200
 * blocks away, and teleports near them. After a kill, doHurtTarget moves on to another player, or
 * if none is left, jumps near world spawn and rests for a cooldown. Both teleports find a surface
 * by scanning a block column and end with lightning and sound.
 */
package net.dallarel.tutorialmod.entity;

import net.dallarel.tutorialmod.entity.ai.BreakObstaclesGoal;
import net.dallarel.tutorialmod.entity.ai.BridgeOverWaterGoal;
import net.dallarel.tutorialmod.entity.ai.HuntPlayerGoal;
import net.dallarel.tutorialmod.entity.ai.PersistentHuntGoal;
import net.dallarel.tutorialmod.entity.ai.VerticalClimbGoal;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class KillerZombie extends Zombie {

    /**
     * Client-synced flag read by the renderer's eyes layer; its default is false and finalizeSpawn
     * sets it true.
     */
    private static final EntityDataAccessor<Boolean> GLOWING_EYES = SynchedEntityData.defineId(KillerZombie.class, EntityDataSerializers.BOOLEAN);

    /**
     * Counts down once per tick, but only after postKillCooldown is 0; 400 ticks is 20 seconds at
     * the normal 20 ticks per second.
     */
    private int startupTicks = 400;
    private boolean climbing = false;
    /**
     * While positive, tick returns right after the vanilla update, skipping the chunk load, the
     * startup countdown and target reacquisition; it is set to 400 by the spawn fallback.
     */
    private int postKillCooldown = 0;

    public KillerZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // These are set for every construction path; finalizeSpawn repeats them after the vanilla
        // spawn setup has run.
        this.setPersistenceRequired();
        this.setInvulnerable(true);
        this.setHealth(this.getMaxHealth());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 0.3 speed applies only during startup, because tick raises the base value to 0.45
        // afterwards.
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 999999.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 100000.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(GLOWING_EYES, false);
    }

    public void setGlowingEyes(boolean glowing) {
        this.entityData.set(GLOWING_EYES, glowing);
    }

    public boolean hasGlowingEyes() {
        return this.entityData.get(GLOWING_EYES);
    }

    public void setClimbing(boolean climbing) {
        this.climbing = climbing;
    }

    public boolean isClimbing() {
        return this.climbing;
    }

    public int getStartupTicks() {
        return this.startupTicks;
    }

    @Override
    public void aiStep() {
        // Refilling air before the vanilla step means that step never sees a depleted supply, so
        // the zombie never drowns or converts while wet.
        if (this.isInWaterRainOrBubble()) {
            this.setAirSupply(this.getMaxAirSupply());
        }
        super.aiStep();
    }

    @Override
    public boolean isSunBurnTick() {
        return false;
    }

    @Override
    public boolean isOnFire() {
        return false;
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData) {
        super.finalizeSpawn(level, difficulty, spawnType, groupData);
        // Overrides the vanilla chance of a baby zombie, so every spawn of this type is
        // adult-sized.
        this.setBaby(false);
        this.setGlowingEyes(true);
        this.setPersistenceRequired();
        this.setInvulnerable(true);
        this.setHealth(this.getMaxHealth());

        // The caller's groupData is returned and whatever super produced is discarded.
        return groupData;
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence, so the two hunting goals outrank melee and the remaining
        // goals at 3, 5 and 6.
        this.goalSelector.addGoal(0, new PersistentHuntGoal(this));
        this.goalSelector.addGoal(1, new HuntPlayerGoal(this));

        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            public boolean canUse() {
                // Melee cannot start until startupTicks reaches 0, even if a target is already
                // set.
                return KillerZombie.this.getStartupTicks() <= 0 && super.canUse();
            }
        });

        // This picks the nearest player the zombie can see (true requires line of sight), again
        // only after startup ends.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true) {
            @Override
            public boolean canUse() {
                return KillerZombie.this.getStartupTicks() <= 0 && super.canUse();
            }
        });

        this.goalSelector.addGoal(3, new BridgeOverWaterGoal(this));
        this.goalSelector.addGoal(5, new VerticalClimbGoal(this));
        this.goalSelector.addGoal(6, new BreakObstaclesGoal(this));
    }

    @Override
    public void tick() {
        // super runs first, so vanilla movement and goals still update during the cooldown and
        // startup phases; the early returns skip only the extra logic below.
        super.tick();

        if (postKillCooldown > 0) {
            postKillCooldown--;
            return;
        }

        // Keeps the chunk the zombie stands in loaded
        this.level().getChunk(this.blockPosition());

        if (startupTicks > 0) {
            startupTicks--;

            // Stopping navigation every tick keeps the zombie standing still while startup lasts.
            this.getNavigation().stop();

            return;
        }

        // Reapplied each tick after startup; the value overwrites the base value from
        // createAttributes rather than adding to it.
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.45);
        this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(100000.0);

        // A current target survives only if it is a living, non-spectator player; anything else
        // becomes null.
        Player target = this.getTarget() instanceof Player p && p.isAlive() && !p.isSpectator() ? p : null;
        // Server side only. For example, a target 250 blocks away exceeds the 200-block limit and
        // triggers reacquisition, which takes the first eligible player in the level's list, not
        // the nearest one, and can be the same player.
        if (!this.level().isClientSide && (target == null || this.distanceTo(target) > 200)) {
            target = this.level().players().stream().filter(p -> p.isAlive() && !p.isSpectator()).findFirst().orElse(null);
            if (target != null) {
                this.setTarget(target);
                this.setLastHurtByMob(target);
                this.teleportNearPlayer(target);
                System.out.println("[KillerZombie DEBUG] Reacquired and teleported to: " + target.getName().getString());
            }
        }

        System.out.println("[KillerZombie DEBUG] Tick active — ID: " + this.getId());
        System.out.println("[KillerZombie DEBUG] Target: " + this.getTarget());
        System.out.println("[KillerZombie DEBUG] Navigation active: " + !this.getNavigation().isDone());
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // The vanilla hit is applied first, and its result is returned unchanged whatever follows.
        boolean result = super.doHurtTarget(target);

        // The death check happens after the hit, so it fires only when this hit left the player
        // dead.
        if (target instanceof Player player && !player.isAlive()) {
            System.out.println("[KillerZombie DEBUG] Scanning for next target...");
            Player nextTarget = this.level().players().stream()
                    .filter(p -> {
                        // Excludes the player just killed, so the zombie moves on even if that
                        // player is still listed.
                        boolean valid = p.isAlive() && !p.isSpectator() && p != player;
                        System.out.println("[KillerZombie DEBUG] Found player: " + p.getName().getString() + " — valid: " + valid);
                        return valid;
                    })
                    .findFirst()
                    .orElse(null);

            if (nextTarget != null) {
                this.setTarget(nextTarget);
                this.setLastHurtByMob(nextTarget);
                this.teleportNearPlayer(nextTarget);
                System.out.println("[KillerZombie DEBUG] Found next target after kill: " + nextTarget.getName().getString());
            } else {
                System.out.println("[KillerZombie DEBUG] No valid players found. Initiating fallback teleport to world spawn...");
                BlockPos spawn = level().getSharedSpawnPos();
                // Each axis offset is 40 to 80 blocks with a random sign; for example, rolls of 10
                // and 25 with a negative x sign give an offset of (-50, 0, 65) from the spawn
                // point.
                int xOff = 40 + this.getRandom().nextInt(41);
                int zOff = 40 + this.getRandom().nextInt(41);
                if (this.getRandom().nextBoolean()) xOff = -xOff;
                if (this.getRandom().nextBoolean()) zOff = -zOff;

                BlockPos fallback = spawn.offset(xOff, 0, zOff);
                BlockPos.MutableBlockPos safe = fallback.mutable();
                // Climbs to the first air block, then drops while the block below is air, ending
                // on the first solid surface or at the minimum build height; unlike
                // teleportNearPlayer, the ground type is not checked here.
                while (!this.level().isEmptyBlock(safe)) {
                    safe.move(0, 1, 0);
                }

                while (this.level().isEmptyBlock(safe.below()) && safe.getY() > this.level().getMinBuildHeight()) {
                    safe.move(0, -1, 0);
                }

                // Adding 0.5 centres the zombie on the block rather than on its corner.
                double x = safe.getX() + 0.5;
                double y = safe.getY();
                double z = safe.getZ() + 0.5;

                this.teleportTo(x, y, z);
                this.summonLightningAndSound(x, y, z);
                // Clearing the target means KillerZombieManager.tickGlobal, which does not check
                // this cooldown, will assign a new player on its next pass if one appears.
                this.setTarget(null);
                this.getNavigation().stop();
                this.postKillCooldown = 400;
                System.out.println("[KillerZombie DEBUG] No target found — teleported to spawn fallback");
            }
        }

        return result;
    }

    private void summonLightningAndSound(double x, double y, double z) {
        // If creation returns null, no bolt is spawned, but both sounds still play.
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(this.level());
        if (bolt != null) {
            bolt.moveTo(x, y, z);
            this.level().addFreshEntity(bolt);
        }

        this.level().playSound(null, BlockPos.containing(x, y, z), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.HOSTILE, 5.0F, 1.0F);
        // Uses the zombie's current position; both callers call this after teleportTo, so the
        // position matches the bolt.
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.ZOMBIE_AMBIENT, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    public void teleportNearPlayer(Player player) {
        BlockPos base = player.blockPosition();
        // Makes up to 20 attempts, each with axis offsets of 20 to 30 blocks and random signs; for
        // example, rolls of 4 and 9 with both signs positive give an offset of (24, 0, 29) from
        // the player.
        for (int i = 0; i < 20; i++) {
            int xOff = 20 + this.getRandom().nextInt(11);
            int zOff = 20 + this.getRandom().nextInt(11);
            if (this.getRandom().nextBoolean()) xOff = -xOff;
            if (this.getRandom().nextBoolean()) zOff = -zOff;

            BlockPos pos = base.offset(xOff, 0, zOff);
            BlockPos.MutableBlockPos safe = pos.mutable();
            // isEmptyBlock is false for water and lava, so the upward scan stops above a liquid
            // surface, and the check below then sees that liquid as the ground.
            while (!this.level().isEmptyBlock(safe)) {
                safe.move(0, 1, 0);
            }

            while (this.level().isEmptyBlock(safe.below()) && safe.getY() > this.level().getMinBuildHeight()) {
                safe.move(0, -1, 0);
            }

            BlockState ground = this.level().getBlockState(safe.below());
            // A spot standing on water or lava is rejected and a new random offset is tried.
            if (ground.is(Blocks.WATER) || ground.is(Blocks.LAVA)) continue;

            double x = safe.getX() + 0.5;
            double y = safe.getY();
            double z = safe.getZ() + 0.5;

            this.teleportTo(x, y, z);
            this.summonLightningAndSound(x, y, z);
            return;
        }

        // Reached only after all 20 attempts failed; it lands 2 blocks off the player on x and z
        // at the player's height, with no surface check.
        double x = player.getX() + 2;
        double y = player.getY();
        double z = player.getZ() + 2;
        this.teleportTo(x, y, z);
        this.summonLightningAndSound(x, y, z);
    }
}
