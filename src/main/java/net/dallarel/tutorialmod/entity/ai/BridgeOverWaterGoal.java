/*
 * Keeps the zombie aimed at the nearest player within 512 blocks once its startup ticks are over.
 * Whenever the block beneath it is water, that block becomes dirt, so the zombie walks across on a
 * dirt path. The slowed flag records whether this goal lowered the base speed to 0.15. Because of
 * the flag, the speed attribute is written only when that state changes, and 0.45 is restored
 * after the zombie leaves water or drops below the threshold.
 */
package net.dallarel.tutorialmod.entity.ai;

import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BridgeOverWaterGoal extends Goal {
    private final KillerZombie zombie;
    /**
     * The speed goes back to 0.45 only while this flag is set, so speed written elsewhere, such as
     * 0.5 by the hunting goal, is left alone otherwise.
     */
    private boolean slowed = false;
    private static final int SEA_LEVEL = 63; // Sea level Y coordinate

    public BridgeOverWaterGoal(KillerZombie zombie) {
        this.zombie = zombie;
    }

    @Override
    public boolean canUse() {
        return true; // Always check
    }

    @Override
    public void tick() {
        if (zombie.getStartupTicks() > 0) {
            return; // ⛔ Wait until zombie is ready!
        }

        Player target = zombie.level().getNearestPlayer(zombie, 512.0); // Find nearest player (512 blocks range)
        if (target == null) {
            return; // No player found
        }

        zombie.setTarget(target); // Always target the player

        BlockPos below = zombie.blockPosition().below();
        BlockState state = zombie.level().getBlockState(below);

        int zombieY = zombie.blockPosition().getY();

        // The speed is adjusted before the water is replaced, because once it becomes dirt the
        // next tick sees solid ground and takes the restore branch.
        if (state.is(Blocks.WATER)) {
            // With SEA_LEVEL 63 the threshold is block Y 62: a zombie at Y 62 over water at 61 is
            // slowed, but one at Y 50 is not.
            if (zombieY >= SEA_LEVEL - 1) { // If zombie is at sea level or above
                if (!slowed) {
                    zombie.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.15);
                    slowed = true;
                }
            } else if (slowed) {
                zombie.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.45);
                slowed = false;
            }

            // 🧱 Build dirt bridge
            zombie.level().setBlockAndUpdate(below, Blocks.DIRT.defaultBlockState());
        } else {
            if (slowed) {
                zombie.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.45);
                slowed = false;
            }
        }
    }
}
