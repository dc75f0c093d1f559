package net.dallarel.tutorialmod.entity.ai;

import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Teleports the zombie near its current target player whenever that player is more than 200 blocks
 * away.
 */
public class PersistentHuntGoal extends Goal {

    private final KillerZombie zombie;
    private int teleportCooldown = 0;

    public PersistentHuntGoal(KillerZombie zombie) {
        this.zombie = zombie;
    }

    @Override
    public boolean canUse() {
        return true; // Always active
    }

    @Override
    public void tick() {
        if (zombie.getStartupTicks() > 0) {
            return; // ⛔ Wait until ready!
        }

        // Only act on a living, non-spectator player target
        LivingEntity currentTarget = zombie.getTarget();
        // Targets that are not players, are dead or are spectating are ignored.
        if (currentTarget instanceof Player player && player.isAlive() && !player.isSpectator()) {

            // Teleport near the player when too far away
            if (teleportCooldown-- <= 0) {
                double distance = zombie.distanceTo(player);
                if (distance > 200) {
                    zombie.teleportNearPlayer(player);
                    teleportCooldown = 0; // reset if teleported
                }
            }

        }
    }
}
