/*
 * Checks GiantBossManager's static fight state (bossActive, activeBoss, bossTitle) and how
 * GiantBoss scales its health. setUp installs a fresh MinecraftServer whose PlayerList records
 * every packet handed to it, builds a world with seed 1234, and resets the manager. Most tests
 * call trySpawnGiant and endBossFightIfDone directly. The last test joins two players to a
 * PlayerTestServer and lets updateNearestChunk spawn giants as one player crosses 32-block cells.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerList;

class GiantBossTest {
    private final List<Packet> broadcast = new ArrayList<Packet>();
    private World world;

    @BeforeEach
    void setUp() {
        // The new server is stored in MinecraftServer.instance and in the other static field, and
        // given a PlayerList whose overridden method appends each packet to broadcast.
        MinecraftServer server = new MinecraftServer();
        MinecraftServer.instance = MinecraftServer._47T69Px11B2sK2WzDkgABw58BK6Bs11QIk6TmoU8Y89Fs8WTSdr6zO59qDz1 = server;
        server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec = new PlayerList() {
            @Override
            public void _6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(Packet packet) {
                broadcast.add(packet);
            }
        };
        world = new World(null, "test", 1234L);
        // The manager's fields are static and outlive each test, so they are cleared here.
        GiantBossManager.bossActive = false;
        GiantBossManager.activeBoss = null;
        GiantBossManager.bossTitle = "";
    }

    @Test
    void trySpawnGiantSpawnsOneCellAwayTitledAndBroadcast() {
        // Trace from (64, 0): the boss lands one 32-block cell away on x, z or both, never in the
        // starting cell, at y 100; if it stands at x 96, the title's cell x is 96 / 32 = 3.
        GiantBossManager.trySpawnGiant(64, 0, world);

        GiantBoss boss = GiantBossManager.activeBoss;
        assertNotNull(boss);
        assertTrue(GiantBossManager.bossActive);
        assertTrue(world.entities.contains(boss));
        int dx = (int) boss.x - 64, dz = (int) boss.z;
        assertTrue(Math.abs(dx) == 32 || dx == 0);
        assertTrue(Math.abs(dz) == 32 || dz == 0);
        assertFalse(dx == 0 && dz == 0);
        assertEquals(100.0D, boss.y);
        assertEquals("Giant of " + Utils.generateCode(1234L, (int) boss.x / 32, (int) boss.z / 32), GiantBossManager.bossTitle);
        // Spawning broadcasts exactly one packet, the boss's spawn.
        assertEquals(1, broadcast.size());
        assertEquals(boss.id, ((SpawnPacket) broadcast.get(0)).entityId);
    }

    @Test
    void noSecondGiantWhileActiveNorOnClient() {
        GiantBossManager.trySpawnGiant(0, 0, world);
        GiantBoss first = GiantBossManager.activeBoss;
        // While a boss is active, a second call keeps the first.
        GiantBossManager.trySpawnGiant(0, 0, world);
        assertSame(first, GiantBossManager.activeBoss);

        // With the flag cleared, a client-side world still gets no giant.
        GiantBossManager.bossActive = false;
        World client = new World(null, "client", 1L);
        client.isClientSide = true;
        GiantBossManager.trySpawnGiant(0, 0, client);
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void fightEndsWhenBossGoneOrElsewhere() {
        GiantBossManager.trySpawnGiant(0, 0, world);
        // The boss is alive and in the world it is checked against, so the fight goes on.
        GiantBossManager.endBossFightIfDone(world);
        assertTrue(GiantBossManager.bossActive);

        // Checked against a world that does not hold the boss, the fight ends and the boss
        // reference is cleared.
        GiantBossManager.endBossFightIfDone(new World(null, "other", 1L));
        assertFalse(GiantBossManager.bossActive);
        assertNull(GiantBossManager.activeBoss);

        GiantBossManager.trySpawnGiant(0, 0, world);
        // A dead boss in its own world also ends the fight.
        GiantBossManager.activeBoss.setDead();
        GiantBossManager.endBossFightIfDone(world);
        assertFalse(GiantBossManager.bossActive);
    }

    @Test
    void healthScalesByPlayersUpToTheCap() {
        int base = new Monster(world).health;
        // Health is the monster base times 4 per player, with 0 players counted as 1 and a ceiling
        // of base × 800: 3 gives 12, 0 gives 4, and both 200 and 5000 give 800.
        assertEquals(base * 12, new GiantBoss(world, 3).health);
        assertEquals(base * 4, new GiantBoss(world, 0).health);
        assertEquals(base * 800, new GiantBoss(world, 200).health);
        assertEquals(base * 800, new GiantBoss(world, 5000).health);
        GiantBoss boss = new GiantBoss(world, 2);
        // baseHealth matches health after construction, and initHealth sets it to base × 4 × 2 for
        // two players.
        assertEquals(boss.health, boss.baseHealth);
        boss.initHealth();
        assertEquals(base * 8, boss.baseHealth);
    }

    @Test
    void dormantGiantRegistersItselfAndOnlyItsDeathEndsTheFight() {
        // The one-argument constructor alone registers the boss with the manager and titles the
        // fight.
        GiantBoss boss = new GiantBoss(world);
        assertTrue(GiantBossManager.bossActive);
        assertSame(boss, GiantBossManager.activeBoss);
        assertEquals("Dormant Giant", GiantBossManager.bossTitle);
        assertEquals(3.6F, boss.width, 0.001F);

        world.spawnEntity(boss);
        for (int i = 0; i < 20; i++) {
            world.tick();
        }
        assertSame(boss, GiantBossManager.activeBoss);
        // Twenty ticks in the world neither end the fight nor drop a heart.
        assertEquals(0, hearts());
        // Each death drops at most one heart, most deaths one.
        for (int i = 1; i <= 20; i++) {
            // Each loop kills the current giant with damage equal to its health, which ends the
            // fight and clears the title; the next constructor registers a new giant, which is
            // never spawned into the world.
            assertTrue(boss.attackEntityFrom(null, boss.health));
            assertFalse(GiantBossManager.bossActive);
            assertEquals("", GiantBossManager.bossTitle);
            assertTrue(boss.isDead && hearts() <= i);
            boss = new GiantBoss(world);
        }
        // After twenty deaths, more than five hearts lie in the world.
        assertTrue(hearts() > 5);
    }

    /**
     * Counts item entities in the world whose stack id is the heart's shifted id.
     */
    private long hearts() {
        return world.entities.stream().filter(e -> e instanceof ItemEntity
                && ((ItemEntity) e).itemStack.id == Drops.HEART.shiftedId).count();
    }

    @Test
    void aPlayerEnteringACellAlongOneAxisSpawnsOneGiantScaledByThePlayers(@TempDir File dir) throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            // This test points that static field at the PlayerTestServer's server instead of the
            // one from setUp.
            MinecraftServer._47T69Px11B2sK2WzDkgABw58BK6Bs11QIk6TmoU8Y89Fs8WTSdr6zO59qDz1 = s.server;
            PlayerTestServer.Recorder alice = s.join("alice", 0.5D, 0.5D), bob = s.join("bob", 8.5D, 0.5D);
            ServerPlayer player = alice.player;
            // In cell (0, 0) no giant appears.
            player.updateNearestChunk();
            assertNull(GiantBossManager.activeBoss, "still in cell (0, 0)");
            alice.sent.clear();
            bob.sent.clear();
            // Moving to x 40.5 enters cell (1, 0); the giant spawns with health for two players,
            // base × 4 × 2, and both players get its spawn packet.
            player.setPosition(40.5D, 64.0D, 0.5D);
            player.updateNearestChunk();
            GiantBoss boss = GiantBossManager.activeBoss;
            assertEquals(new Monster(s.world).health * 4 * 2, boss.health);
            assertTrue(GiantBossManager.bossTitle.startsWith("Giant of "));
            for (PlayerTestServer.Recorder r : new PlayerTestServer.Recorder[] {alice, bob}) {
                assertEquals(boss.id, r.of(SpawnPacket.class).get(0).entityId);
            }

            // Entering another cell while the giant lives spawns nothing; once it is killed,
            // entering cell (2, 1) spawns a new giant in the world.
            player.setPosition(40.5D, 64.0D, 40.5D);
            player.updateNearestChunk();
            assertSame(boss, GiantBossManager.activeBoss, "no second giant while it lives");
            boss.attackEntityFrom(player, boss.health);
            player.setPosition(72.5D, 64.0D, 40.5D);
            player.updateNearestChunk();
            GiantBoss next = GiantBossManager.activeBoss;
            assertTrue(next != boss && s.world.entities.contains(next));
        }
    }
}
