/*
 * Gives the zombie a way to dig through terrain once its startup ticks have run out. Every tick it
 * first clears whatever block is at its head height. It then compares its block position with the
 * one stored on the last counted tick. After 20 consecutive unchanged readings it destroys the
 * non-air, non-dirt blocks in the 3x3x3 cube around it. A 10-tick cooldown then pauses only the
 * stuck counting, not the head-height break.
 */
package net.dallarel.tutorialmod.entity.ai;

import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BreakObstaclesGoal extends Goal {
    private final KillerZombie zombie;
    /**
     * Starts null, so the first counted tick always takes the reset branch and leaves stuckTicks
     * at 0.
     */
    private BlockPos lastPos = null;
    private int stuckTicks = 0;
    private int cooldown = 0;

    public BreakObstaclesGoal(KillerZombie zombie) {
        this.zombie = zombie;
    }

    @Override
    public boolean canUse() {
        return zombie.getStartupTicks() <= 0;
    }

    @Override
    public void tick() {
        breakBlockAbove(); // 🔥 ALWAYS break block above every tick

        // During the cooldown, lastPos and stuckTicks stay frozen, so counting later resumes
        // against the pre-break position.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        BlockPos currentPos = zombie.blockPosition();

        if (lastPos != null && currentPos.equals(lastPos)) {
            stuckTicks++;
        } else {
            stuckTicks = 0; // Reset if moved
        }

        lastPos = currentPos;

        // The first tick at a spot yields 0, so breaking starts on the 21st consecutive tick spent
        // at the same block.
        if (stuckTicks >= 20) { // 20 ticks = ~1 second
            breakSurroundingBlocks(currentPos);
            stuckTicks = 0; // Reset after breaking
            cooldown = 10;   // Small cooldown after breaking to avoid spamming
        }
    }

    private void breakBlockAbove() {
        BlockPos above = zombie.blockPosition().above();
        BlockState state = zombie.level().getBlockState(above);
        if (!state.isAir()) {
            // Passing true makes the destroyed block drop as items.
            zombie.level().destroyBlock(above, true);
        }
    }

    private void breakSurroundingBlocks(BlockPos center) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue; // Skip the center block itself (zombie is standing there)
                    }

                    BlockPos targetPos = center.offset(dx, dy, dz);
                    BlockState state = zombie.level().getBlockState(targetPos);

                    if (shouldBreak(state)) {
                        zombie.level().destroyBlock(targetPos, true);
                    }
                }
            }
        }
    }

    private boolean shouldBreak(BlockState state) {
        // Both bridging and climbing place dirt, so sparing dirt keeps those placed blocks intact,
        // and natural dirt along with them.
        return !state.isAir() && state.getBlock() != Blocks.DIRT;
    }
}
