/*
 * Exercises the killer zombie through the game's own paths: the mod loader registers it, the
 * summon command creates it and server ticks drive it. JUnit makes a new instance per test, so
 * each test gets a fresh server with Steve in the overworld at (0.5, 63, 0.5), the same point that
 * summon() uses. Helpers tick the server, count bolts or find zombies by scanning a level's entity
 * list, and read or place blocks.
 */
package net.dallarel.tutorialmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.dallarel.tutorialmod.client.KillerZombieRenderer;
import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

/** Jobs J1-J12, with the mod loaded and the zombie summoned as the game does. */
class KillerZombieJobsTest {
    /**
     * Matches MOD_ID and the registered name, so this is the registered type's key.
     */
    static final ResourceLocation ID = ResourceLocation.parse("killerzombie:killer_zombie");
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    /**
     * Initialisers run in order, so level exists before join uses it.
     */
    final ServerPlayer steve = join("Steve", 0.5, 0.5);

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.loadMods();
    }

    ServerPlayer join(String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.moveTo(x, 63, z);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * Always summons in the overworld at Steve's starting point.
     */
    KillerZombie summon() {
        return (KillerZombie) SummonCommand.createEntity(level, ID, 0.5, 63, 0.5);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    static long bolts(Level in) {
        return in.entities.stream().filter(LightningBolt.class::isInstance).count();
    }

    static KillerZombie zombieIn(Level in) {
        return (KillerZombie) in.entities.stream().filter(KillerZombie.class::isInstance).findFirst().orElse(null);
    }

    static List<Double> pos(Entity entity) {
        return List.of(entity.getX(), entity.getY(), entity.getZ());
    }

    Block block(BlockPos pos) {
        return level.getBlockState(pos).getBlock();
    }

    void set(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    /**
     * Fills a square of side 2 * radius + 1: radius 80 sets 161 by 161 blocks.
     */
    void fill(int radius, int y, Block block) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) set(new BlockPos(x, y, z), block);
        }
    }

    /**
     * Each horizontal offset must lie 19 to 31 blocks from the player, and the height must match
     * exactly.
     */
    static void assertNear(ServerPlayer player, KillerZombie zombie) {
        assertEquals(25, Math.abs(zombie.getX() - player.getX()), 6);
        assertEquals(25, Math.abs(zombie.getZ() - player.getZ()), 6);
        assertEquals(player.getY(), zombie.getY());
    }

    @Test
    void j1LoadRegistersTypeAttributesAndRenderer() {
        var type = ForgeRegistries.ENTITY_TYPES.getValue(ID);
        assertEquals(MobCategory.MONSTER, type.getCategory());
        // Read from an entity made by type.create, without finalizeSpawn.
        assertEquals(100000.0, ((KillerZombie) type.create(level)).getAttributeValue(Attributes.FOLLOW_RANGE));
        assertInstanceOf(KillerZombieRenderer.class, EntityRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context()));
    }

    @Test
    void j2SummonIsGlowingPersistentAndImmortal() {
        KillerZombie zombie = summon();
        assertTrue(zombie.hasGlowingEyes() && zombie.isPersistenceRequired() && zombie.isInvulnerable());
        assertEquals(999999f, zombie.getHealth());
        assertEquals(999999f, zombie.getMaxHealth());
    }

    @Test
    void j3StartupHoldsWalkingMeleeAndTargetingFor400Ticks() {
        KillerZombie zombie = summon();
        // Tick 1 moves the zombie near Steve (see j11); Alex then joins one block from it.
        tick(1);
        ServerPlayer alex = join("Alex", zombie.getX() + 1, zombie.getZ());
        double x = zombie.getX();
        // Ticks 2 to 400: no step, no damage, and the target stays Steve although Alex is nearer.
        tick(399);
        assertEquals(x, zombie.getX());
        assertEquals(20f, alex.getHealth());
        assertSame(steve, zombie.getTarget());
        // Tick 401 ends the wait: the target becomes Alex, and one hit takes him from 20 to 14.
        tick(1);
        assertSame(alex, zombie.getTarget());
        assertEquals(14f, alex.getHealth());
    }

    @Test
    void j4HuntIgnoresSpectatorsTeleportsWhenFarOrEvery1200TicksAndClosesIn() {
        steve.setInvulnerable(true);
        KillerZombie zombie = summon();
        tick(1);
        // As in j11, tick 1 has already made one bolt; now the only player is a spectator 1000
        // blocks away.
        steve.spectator = true;
        steve.teleportTo(1000.5, 63, 0.5);
        double x = zombie.getX();
        tick(450);
        assertEquals(x, zombie.getX());
        assertEquals(1, bolts(level));

        steve.spectator = false;
        // Steve is back in survival but far away, so one tick teleports the zombie beside him and
        // makes bolt 2.
        tick(1);
        assertNear(steve, zombie);
        assertSame(steve, zombie.getTarget());
        assertEquals(0.45, zombie.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
        float distance = zombie.distanceTo(steve);
        // Walking shrinks the gap; the 1199th tick after the far jump brings the timed teleport
        // and bolt 3.
        tick(1198);
        assertTrue(zombie.distanceTo(steve) < distance);
        assertEquals(2, bolts(level));
        tick(1);
        assertEquals(3, bolts(level));
        assertNear(steve, zombie);
    }

    @Test
    void j5KillRetargetsTheNextPlayerThenFallsBackToSpawn() {
        // Steve and Alex start 150 blocks apart, about 1000 from the summon point.
        steve.teleportTo(1000.5, 63, 0.5);
        ServerPlayer alex = join("Alex", 1150.5, 0.5);
        KillerZombie zombie = summon();
        steve.setHealth(1);
        for (int i = 0; i < 999 && steve.isAlive(); i++) tick(1);
        assertSame(alex, zombie.getTarget());
        assertNear(alex, zombie);

        // Lays a stone floor at y 63 under the spawn fallback, where the zombie should stand at y
        // 64.
        fill(80, 63, Blocks.STONE);
        alex.setHealth(1);
        for (int i = 0; i < 99 && alex.isAlive(); i++) tick(1);
        assertEquals(3, bolts(level));
        assertNull(zombie.getTarget());
        assertEquals(64, zombie.getY());
        // Each horizontal coordinate must be 39 to 81 blocks from the origin.
        assertEquals(60, Math.abs(zombie.getX()), 21);
        assertEquals(60, Math.abs(zombie.getZ()), 21);
        // >> 4 floors even for negatives: x = -60 gives chunk -4, where / 16 would give -3.
        int chunkX = zombie.blockPosition().getX() >> 4, chunkZ = zombie.blockPosition().getZ() >> 4;
        // That chunk must stay unloaded for 399 ticks and load on the 400th.
        tick(399);
        assertFalse(level.hasChunk(chunkX, chunkZ));
        tick(1);
        assertTrue(level.hasChunk(chunkX, chunkZ));
    }

    @Test
    void j6HitsAndWaterDoNothing() {
        KillerZombie zombie = summon();
        zombie.hurt(1000);
        tick(1);
        set(zombie.blockPosition(), Blocks.WATER);
        // Entity.baseTick alone lowers air by one per tick in water, which would give 290 after
        // ten ticks.
        tick(10);
        assertEquals(999999f, zombie.getHealth());
        assertEquals(300, zombie.getAirSupply());
    }

    @Test
    void j7BridgeTurnsWaterToDirtSlowsThatTickAndTargetsTheNearest() {
        KillerZombie zombie = summon();
        tick(401);
        ServerPlayer alex = join("Alex", zombie.getX() + 3, zombie.getZ());
        BlockPos below = zombie.blockPosition().below();
        set(below, Blocks.WATER);
        double x = zombie.getX(), z = zombie.getZ();
        tick(1);
        assertSame(Blocks.DIRT, block(below));
        // The step in that tick is 0.15 * 1.2 = 0.18 blocks, while the base speed stays 0.45.
        assertEquals(0.15 * 1.2, Math.hypot(zombie.getX() - x, zombie.getZ() - z), 1e-9);
        assertEquals(0.45, zombie.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
        assertSame(alex, zombie.getTarget());
    }

    @Test
    void j8ClimbPlacesDirtAndJumpsForATargetMoreThan2Higher() {
        KillerZombie zombie = summon();
        tick(401);
        BlockPos feet = zombie.blockPosition();
        set(feet.below(), Blocks.AIR);
        // Steve is only 2 above (65 against 63), so nothing is placed.
        steve.teleportTo(zombie.getX(), 65, zombie.getZ());
        tick(1);
        assertSame(Blocks.AIR, block(feet.below()));

        // At 5 above, dirt goes under the feet in the same tick and the zombie stands at 64.
        steve.teleportTo(zombie.getX(), 68, zombie.getZ());
        tick(1);
        assertSame(Blocks.DIRT, block(feet.below()));
        assertEquals(64, zombie.getY());
        // The next block comes 11 ticks later, lifting the zombie to 65.
        tick(10);
        assertSame(Blocks.AIR, block(feet));
        tick(1);
        assertSame(Blocks.DIRT, block(feet));
        assertEquals(65, zombie.getY());
        // Reset to 64, the zombie places one block higher within 12 ticks and stands at 66.
        zombie.teleportTo(zombie.getX(), 64, zombie.getZ());
        tick(12);
        assertSame(Blocks.DIRT, block(feet.above()));
        assertEquals(66, zombie.getY());
    }

    @Test
    void j9BreakClearsHeadHeightEveryTickAndAllAroundWhenStuck() {
        // With no player there is no target, so blocks are checked at fixed spots around the
        // origin.
        steve.discard();
        summon();
        BlockPos head = new BlockPos(0, 64, 0), side = new BlockPos(1, 63, 0), under = new BlockPos(0, 62, 0);
        set(head, Blocks.DIRT);
        set(side, Blocks.DIRT);
        tick(400);
        assertSame(Blocks.DIRT, block(head));
        tick(1);
        assertSame(Blocks.AIR, block(head));
        // Tick 420 still has stone below; tick 421 clears the blocks beneath, diagonals included,
        // but not the dirt beside the feet.
        tick(19);
        assertSame(Blocks.STONE, block(under));
        tick(1);
        assertSame(Blocks.AIR, block(under));
        assertSame(Blocks.AIR, block(new BlockPos(-1, 62, 1)));
        assertSame(Blocks.DIRT, block(side));
    }

    @Test
    void j10FollowsOnlyItsTargetIntoOtherDimensions() {
        ServerPlayer alex = join("Alex", 50.5, 0.5);
        KillerZombie zombie = summon();
        tick(1);
        ServerLevel nether = server.getLevel(Level.NETHER), end = server.getLevel(Level.END);
        alex.changeDimension(nether);
        assertNull(zombieIn(nether));

        // Following Steve removes the overworld zombie and adds one at his position plus 2 on x
        // and z, with one nether bolt.
        steve.changeDimension(nether);
        KillerZombie follower = zombieIn(nether);
        assertTrue(zombie.isRemoved());
        assertEquals(List.of(steve.getX() + 2, steve.getY(), steve.getZ() + 2), pos(follower));
        assertSame(steve, follower.getTarget());
        assertEquals(999999f, follower.getHealth());
        assertEquals(1, bolts(nether));

        // The arrival in the End is checked against fixed coordinates, not Steve's position.
        steve.changeDimension(end);
        assertEquals(List.of(3.974, 100.0, -0.201), pos(zombieIn(end)));
    }

    @Test
    void j11ManagerSendsATargetlessZombieNearThePlayerOrBesideThemOverWater() {
        KillerZombie zombie = summon();
        var other = (KillerZombie) SummonCommand.createEntity(server.getLevel(Level.NETHER), ID, 0.5, 63, 0.5);
        tick(1);
        assertSame(steve, zombie.getTarget());
        assertNear(steve, zombie);
        assertEquals(1, bolts(level));
        assertNull(other.getTarget());

        // Steve is moved to y 50, but a new zombie is still expected at y 63.
        steve.teleportTo(0.5, 50, 0.5);
        KillerZombie buried = summon();
        tick(1);
        assertEquals(63, buried.getY());
        // Water over 63 by 63 blocks at y 62 covers every offset from 19 to 31, so the next zombie
        // is expected at Steve plus 2 on x and z.
        fill(31, 62, Blocks.WATER);
        KillerZombie second = summon();
        tick(1);
        assertEquals(List.of(steve.getX() + 2, steve.getY(), steve.getZ() + 2), pos(second));
    }

    @Test
    void j12RenderDrawsTheModelAndTheEyesOnlyWhileGlowing() {
        KillerZombie zombie = summon();
        var renderer = (KillerZombieRenderer) EntityRenderers.PROVIDERS.get(TutorialMod.KILLER_ZOMBIE.get()).create(new EntityRendererProvider.Context());
        Map<RenderType, Integer> vertices = new HashMap<>();
        // Each render type's consumer adds one to that type's count per vertex.
        MultiBufferSource buffers = type -> (x, y, z) -> vertices.merge(type, 1, Integer::sum);
        RenderType body = RenderType.entityCutoutNoCull(ResourceLocation.parse("killerzombie:textures/entity/killer_zombie.png"));
        RenderType eyes = RenderType.eyes(ResourceLocation.parse("killerzombie:textures/entity/killer_zombie_eyes.png"));
        // Context.bakeLayer yields two 8-corner boxes, so a full model pass counts 16 vertices;
        // the eyes must count fewer.
        renderer.render(zombie, 0, 1, new PoseStack(), buffers, 0);
        assertEquals(Set.of(body, eyes), vertices.keySet());
        assertTrue(vertices.get(eyes) < vertices.get(body));

        vertices.clear();
        zombie.setGlowingEyes(false);
        renderer.render(zombie, 0, 1, new PoseStack(), buffers, 0);
        assertEquals(Set.of(body), vertices.keySet());
    }
}
