/*
 * Moves a chasing KillerZombie along when a server-side player changes dimension. The handler
 * scans the level the player left for a zombie whose target is that player, removes it, and spawns
 * a replacement in the destination level. The replacement stands two blocks off the player on X
 * and Z, or at fixed coordinates when the destination path is the_end. Lightning and thunder mark
 * the arrival.
 */
package net.dallarel.tutorialmod.events;

import net.dallarel.tutorialmod.TutorialMod;
import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "killerzombie")
public class DimensionTracker {

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();
        // The ServerPlayer is needed to reach the server and look up both levels by their
        // dimension keys.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        ServerLevel fromLevel = serverPlayer.getServer().getLevel(event.getFrom());
        ServerLevel toLevel = serverPlayer.getServer().getLevel(event.getTo());

        if (fromLevel == null || toLevel == null) return;

        KillerZombie original = null;
        for (Entity entity : fromLevel.getAllEntities()) {
            if (entity instanceof KillerZombie zombie) {
                // This is an identity comparison with the player object, and the break means only
                // the first matching zombie follows; any others stay behind.
                if (zombie.getTarget() == player) {
                    original = zombie;
                    break;
                }
            }
        }

        if (original == null) return;

        // The old zombie is removed before the new one is built, so the same chaser is not left in
        // both levels.
        original.discard();

        // For example, a player at (10, 64, -5) gets the zombie at (12, 64, -3).
        double x = player.getX() + 2;
        double z = player.getZ() + 2;
        double y = player.getY();

        // Only the path is compared, so any namespace with a the_end path uses these fixed
        // coordinates regardless of where the player is.
        if (toLevel.dimension().location().getPath().equals("the_end")) {
            x = 3.974;
            y = 100;
            z = -0.201;
        }

        KillerZombie newZombie = new KillerZombie(TutorialMod.KILLER_ZOMBIE.get(), toLevel);
        newZombie.setPos(x, y, z);
        // Marks the zombie so it is not despawned like ordinary mobs.
        newZombie.setPersistenceRequired();
        newZombie.setTarget(player);
        toLevel.addFreshEntity(newZombie);

        // create can return null; in that case only the lightning entity is skipped, while the
        // zombie and the sound remain.
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(toLevel);
        if (bolt != null) {
            bolt.moveTo(x, y, z);
            toLevel.addFreshEntity(bolt);
        }

        // A null player argument means no one is excluded from hearing it, and volume 5.0 makes it
        // audible from farther away.
        toLevel.playSound(null, BlockPos.containing(x, y, z), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.HOSTILE, 5.0F, 1.0F);

        System.out.println("KillerZombie followed player to " + event.getTo().location());
    }
}
