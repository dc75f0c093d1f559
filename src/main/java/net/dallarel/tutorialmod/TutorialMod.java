/*
 * Registers the killer zombie entity type through a Forge deferred register and hooks it into
 * three event buses: the mod bus gives it attributes, the client-only mod bus gives it a renderer,
 * and the game bus passes it to KillerZombieManager. The constructor attaches ENTITY_TYPES to the
 * mod bus, and only then does the registry event create the type. For that reason
 * KILLER_ZOMBIE.get() is called only inside the later events, never when the class loads. Each
 * killer zombie that joins a server level is registered with the manager, and after each server
 * level tick the manager's global tick runs for that level.
 */
package net.dallarel.tutorialmod;

import net.dallarel.tutorialmod.client.KillerZombieRenderer;
import net.dallarel.tutorialmod.entity.KillerZombie;
import net.dallarel.tutorialmod.entity.KillerZombieManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(TutorialMod.MOD_ID)
public class TutorialMod {
    public static final String MOD_ID = "killerzombie";

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);

    /**
     * The supplier runs at registration time; the hitbox is 0.6 wide and 1.95 tall.
     */
    public static final RegistryObject<EntityType<KillerZombie>> KILLER_ZOMBIE = ENTITY_TYPES.register("killer_zombie",
            () -> EntityType.Builder.of(KillerZombie::new, MobCategory.MONSTER).sized(0.6f, 1.95f).build("killer_zombie"));

    public TutorialMod(FMLJavaModLoadingContext context) {
        ENTITY_TYPES.register(context.getModEventBus());
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreation(EntityAttributeCreationEvent event) {
            event.put(KILLER_ZOMBIE.get(), KillerZombie.createAttributes().build());
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(KILLER_ZOMBIE.get(), KillerZombieRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
            // Joins to a client level are skipped, so only server-side zombies reach the manager.
            if (event.getEntity() instanceof KillerZombie zombie && event.getLevel() instanceof ServerLevel) {
                KillerZombieManager.register(zombie);
            }
        }

        @SubscribeEvent
        public static void onLevelTick(TickEvent.LevelTickEvent.Post event) {
            // Post fires after the level has ticked its entities; client levels are skipped.
            if (event.level instanceof ServerLevel) {
                KillerZombieManager.tickGlobal(event.level);
            }
        }
    }
}
