/*
 * Keeps a static set of killer zombies and, on each tickGlobal call for a level, makes every
 * living tracked zombie in that level with no target pick the first living non-spectator player
 * and teleport near them. register adds zombies; tickGlobal prunes removed ones before looping.
 * Because the set is shared across levels, each call acts only on zombies whose level matches the
 * one passed in.
 */
package net.dallarel.tutorialmod.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class KillerZombieManager {

    /**
     * Duplicates are ignored. Removed zombies are dropped on each global tick; dead ones are
     * skipped.
     */
    private static final Set<KillerZombie> trackedZombies = new HashSet<>();

    public static void register(KillerZombie zombie) {
        trackedZombies.add(zombie);
        System.out.println("[KillerZombieManager] Registered zombie ID: " + zombie.getId());
    }

    public static void tickGlobal(Level level) {
        // Pruning before the loop keeps removal out of the iteration, which a HashSet would reject
        // with a concurrent modification error.
        trackedZombies.removeIf(KillerZombie::isRemoved);
        for (KillerZombie zombie : trackedZombies) {
            // Compares level identity, so zombies in other dimensions wait for the call with their
            // own level.
            if (!zombie.isAlive() || zombie.level() != level) continue;

            if (zombie.getTarget() == null) {
                // Only the first eligible player is used; break stops after one teleport per
                // zombie per call.
                for (Player player : level.players()) {
                    if (player.isAlive() && !player.isSpectator()) {
                        zombie.setTarget(player);
                        zombie.teleportNearPlayer(player);
                        System.out.println("[KillerZombieManager] Forced teleport to: " + player.getName().getString());
                        break;
                    }
                }
            }
        }
    }
}
