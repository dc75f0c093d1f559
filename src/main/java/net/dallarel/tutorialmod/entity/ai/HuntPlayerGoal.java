package net.dallarel.tutorialmod.entity.ai;

import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Paths toward the current target player when it is within 100 blocks. Teleports near the player
 * every 1200 counted ticks, or at once when it is farther than 200 blocks.
 */
public class HuntPlayerGoal extends Goal {

    private final KillerZombie zombie;
    private int teleportTimer = 0;

    public HuntPlayerGoal(KillerZombie zombie) {
        this.zombie = zombie;
    }

    @Override
    public boolean canUse() {
        return true; // Always allow hunting
    }

    @Override
    public void tick() {
        // 🧟 Wait after spawn before moving
        if (zombie.getStartupTicks() > 0) {
            return; // ⛔ Don't do anything yet — stay frozen on spawn!
        }

        // Get the current target player
        LivingEntity targetEntity = zombie.getTarget();
        // Only a living, non-spectator player counts. For any other target the tick does nothing
        // and the teleport timer does not advance.
        Player target = (targetEntity instanceof Player player && player.isAlive() && !player.isSpectator())
                ? player
                : null;

        if (target == null) return;

        double distance = zombie.distanceTo(target);

        // 🏃 Move toward player if within 100 blocks
        if (distance <= 100) {
            // Between 100 and 200 blocks no moveTo is issued, so only the timer brings the zombie
            // closer.
            zombie.getNavigation().moveTo(target, 1.0);
        }

        // 🌪️ Every 20 seconds (1200 ticks), teleport zombie near player
        teleportTimer++;
        if (teleportTimer >= 1200 || distance > 200) {
            zombie.teleportNearPlayer(target);
            teleportTimer = 0;
            recoverAfterTeleport(target); // 🌟 immediately after teleporting!
        }
    }

    /**
     * Re-targets and re-paths from the new position, then sets base speed to 0.5. That speed stays
     * until something else changes it, such as BridgeOverWaterGoal setting 0.45 or 0.15.
     */
    private void recoverAfterTeleport(Player player) {
        // Set target back immediately
        zombie.setTarget(player);

        // Reset path
        zombie.getNavigation().stop(); // stop any broken path
        zombie.getNavigation().recomputePath(); // ask zombie to recalculate a fresh path
        zombie.getNavigation().moveTo(player, 1.0); // immediately head toward player

        // Reset speed
        if (zombie.getAttribute(Attributes.MOVEMENT_SPEED) != null) {
            zombie.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5);
        }
    }
}
