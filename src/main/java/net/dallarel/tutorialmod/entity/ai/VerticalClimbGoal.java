package net.dallarel.tutorialmod.entity.ai;

import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;

/**
 * Pillars up toward a target standing more than 2 blocks higher, by placing dirt under the zombie
 * and jumping.
 */
public class VerticalClimbGoal extends Goal {
    private final KillerZombie zombie;
    private int cooldown = 0;

    public VerticalClimbGoal(KillerZombie zombie) {
        this.zombie = zombie;
    }

    @Override
    public boolean canUse() {
        return zombie.getStartupTicks() <= 0 && zombie.getTarget() != null;
    }

    @Override
    public void tick() {
        if (cooldown > 0) {
            cooldown--;
            zombie.setClimbing(false);
            return;
        }

        BlockPos zombiePos = zombie.blockPosition();
        // A kill earlier in this tick may have cleared the target that canUse required.
        if (zombie.getTarget() == null) return;
        BlockPos playerPos = zombie.getTarget().blockPosition();

        // For example, a zombie at Y 64 climbs only when the player is at Y 67 or higher.
        if (playerPos.getY() > zombiePos.getY() + 2) {
            BlockPos below = zombiePos.below();

            // Dirt goes down only when the block below is empty, so on solid ground it jumps first.
            // The 10-tick cooldown gives the jump time before the next block.
            if (zombie.level().isEmptyBlock(below)) {
                zombie.level().setBlockAndUpdate(below, Blocks.DIRT.defaultBlockState());
                zombie.jumpFromGround();
                zombie.setClimbing(true);
                cooldown = 10;
            } else {
                zombie.jumpFromGround();
            }
        } else {
            zombie.setClimbing(false);
        }
    }
}
