/*
 * Tests mob rules on a world with seed 99 and no directory: hostile mobs picking and losing
 * targets, daylight removal, spawn checks by light and block, shearing sheep with the flag kept in
 * NBT, and a humanoid that leaves when watched or when a server property is off. setUp puts a
 * fresh server in the static instance and gives it a player manager that records broadcast packets
 * instead of sending them. The recruiting helper writes a temporary properties file and replaces
 * the server's property manager with one read from that file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PropertyManager;

class MobsTest {
    /**
     * Filled by the overriding player manager; JUnit makes a new instance for each test, so each
     * test starts with an empty list.
     */
    private final List<Packet> broadcast = new ArrayList<Packet>();
    private World world;
    private MinecraftServer server;

    @BeforeEach
    void setUp() throws IOException {
        world = new World(null, "test", 99L);
        server = new MinecraftServer();
        // The field is static, so each test's server replaces the previous one.
        MinecraftServer.instance = server;
        server.playerManager = new PlayerManager(server) {
            @Override
            public void sendPacketToAll(Packet packet) {
                broadcast.add(packet);
            }
        };
        // Tests start with recruiter connections on; one humanoid test turns them off to check
        // that the humanoid then leaves.
        recruiting(true);
    }

    private void recruiting(boolean on) throws IOException {
        // Each call makes a new temporary file, and the property manager is rebuilt from it rather
        // than changed in place.
        File file = Files.createTempFile("server", ".properties").toFile();
        try (FileWriter out = new FileWriter(file)) {
            out.write("enableRecruiterConnections=" + on + "\n");
        }
        server.propertyManager = new PropertyManager(file);
    }

    /**
     * The position is set before spawning so the entity enters the world at those coordinates; the
     * same object comes back with its own type.
     */
    private <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        world.spawnEntity(entity);
        return entity;
    }

    @Test
    void worldTickMakesHostileMobTargetNearestPlayerWithin16() {
        // Measured from the mob, far is 12 blocks along x and near is 8 along z, so both are
        // within reach and the nearer one is chosen.
        HostileMob mob = spawn(new HostileMob(world), 0.5D, 64.0D, 0.5D);
        EntityPlayer far = spawn(new EntityPlayer(world), 12.5D, 64.0D, 0.5D);
        EntityPlayer near = spawn(new EntityPlayer(world), 0.5D, 64.0D, 8.5D);
        // The daylight test shows that a tick at the default time kills a hostile mob; with the
        // time at 13000 the mob survives the tick.
        world.time = 13000L;
        world.tick();
        assertSame(near, mob.attackTarget);
        assertTrue(world.entities.contains(mob));

        HostileMob alone = new HostileMob(world);
        // alone is never spawned, but findTarget still finds players in the world: at x 116.0 far
        // is 15.5 blocks away and is found, and at 117.0 it is 16.5 away and is not.
        alone.setPosition(100.5D, 64.0D, 100.5D);
        assertNull(alone.findTarget());
        far.setPosition(116.0D, 64.0D, 100.5D);
        assertSame(far, alone.findTarget());
        far.setPosition(117.0D, 64.0D, 100.5D);
        assertNull(alone.findTarget());
    }

    @Test
    void hostileMobIsGoneInDaylight() {
        HostileMob mob = spawn(new HostileMob(world), 0.5D, 64.0D, 0.5D);
        world.tick();
        // One tick both marks the mob dead and removes it from the entity list.
        assertTrue(mob.isDead);
        assertFalse(world.entities.contains(mob));
    }

    @Test
    void hostileMobNeverSpawnsInFullSkyLight() {
        HostileMob mob = new HostileMob(world);
        mob.setPosition(0.5D, 100.0D, 0.5D);
        // The 200-try loop below shows that canSpawnHere can differ between calls, so a single
        // false result would prove little.
        for (int i = 0; i < 50; i++) {
            assertFalse(mob.canSpawnHere());
        }
    }

    @Test
    void hostileMobCanSpawnAtNightButNotInsideABlock() {
        HostileMob mob = new HostileMob(world);
        mob.setPosition(0.5D, 100.0D, 0.5D);
        // At sun level 11 spawning becomes possible; the loop stops at the first true result
        // within 200 tries.
        world.sunLevel = 11;
        boolean spawned = false;
        for (int i = 0; i < 200 && !spawned; i++) {
            spawned = mob.canSpawnHere();
        }
        assertTrue(spawned);
        // Block 1 placed at the mob's own position must refuse every attempt.
        world.setBlock(0, 100, 0, 1);
        for (int i = 0; i < 50; i++) {
            assertFalse(mob.canSpawnHere());
        }
    }

    @Test
    void animalsSpawnOnGrassInDaylightOnly() {
        Sheep sheep = new Sheep(world);
        sheep.setPosition(0.5D, 64.0D, 0.5D);
        // Grass sits at y 63, directly under the sheep standing at 64.
        world.setBlock(0, 63, 0, Block.GRASS_BLOCK.id);
        assertTrue(sheep.canSpawnHere());
        assertEquals(10.0F, sheep.getBlockPreference(0, 64, 0));
        // At sun level 11 a sheep is refused, where the hostile mob was allowed.
        world.sunLevel = 11;
        assertFalse(sheep.canSpawnHere());
        world.sunLevel = 0;
        // With the sun level back at 0, swapping the grass for block 1 refuses the spawn.
        world.setBlock(0, 63, 0, 1);
        assertFalse(sheep.canSpawnHere());
    }

    @Test
    void hostileMobPassesOnlyProvokesWhenClose() {
        HostileMob mob = spawn(new HostileMob(world), 0.5D, 64.0D, 0.5D);
        HostileMob other = spawn(new HostileMob(world), 1.5D, 64.0D, 0.5D);
        // The second argument equals the distance between the two mobs, 1 here and 3 below. At 1
        // the attacker is stunned for 20 ticks and the other mob targets it; at 3 nothing is
        // provoked.
        mob.knockbackTarget(other, 1.0F);
        assertEquals(20, mob.stunTicks);
        assertSame(mob, other.attackTarget);

        HostileMob third = spawn(new HostileMob(world), 0.5D, 64.0D, 3.5D);
        mob.knockbackTarget(third, 3.0F);
        assertNull(third.attackTarget);
    }

    @Test
    void sheepShearedOnceByLivingDropsOneToThreeWoolAndKeepsFlagInNbt() {
        Sheep sheep = spawn(new Sheep(world), 0.5D, 64.0D, 0.5D);
        // A plain Entity is refused: nothing is sheared and nothing drops, so the world still
        // holds only the sheep.
        sheep.interact(new Entity(world), 0);
        assertFalse(sheep.sheared);
        assertEquals(1, world.entities.size());

        sheep.interact(new EntityPlayer(world), 0);
        assertTrue(sheep.sheared);
        long wool = world.entities.stream().filter(e -> e instanceof ItemEntity).count();
        assertTrue(wool >= 1 && wool <= 3);
        // sheared stays set, so a second player shearing again adds no more wool.
        sheep.interact(new EntityPlayer(world), 0);
        assertEquals(wool, world.entities.stream().filter(e -> e instanceof ItemEntity).count());
        // A floor of block 1 covers the 16 by 16 area around the origin, so after 40 ticks the
        // dropped wool rests with its bottom at y 64.
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) world.setBlock(x, 63, z, Block.stone.id);
        for (int i = 0; i < 40; i++) world.tick();
        world.entities.stream().filter(e -> e instanceof ItemEntity).forEach(e -> assertEquals(64.0D, e.bounds.minY, 1e-9));

        // An in-memory NBT round trip: the loaded sheep keeps the sheared flag and its x
        // coordinate.
        NbtCompound tag = new NbtCompound();
        sheep.writeNbt(tag);
        Sheep loaded = new Sheep(world);
        loaded.readNbt(tag);
        assertTrue(loaded.sheared);
        assertEquals(sheep.x, loaded.x);
    }

    @Test
    void uninitializedHumanoidLeavesAndTheLeaveIsBroadcast() {
        HumanoidEntity humanoid = new HumanoidEntity(world);
        world.spawnEntity(humanoid);
        // No position was set, yet x is 0.5 after spawning.
        assertEquals(0.5D, humanoid.x);
        // Without initialized set, one update removes it and broadcasts, as the first packet, an
        // AmountPacket carrying its id.
        humanoid.onUpdate();
        assertTrue(humanoid.isDead);
        assertFalse(world.entities.contains(humanoid));
        assertEquals(humanoid.id, ((AmountPacket) broadcast.get(0)).entityId);
    }

    /**
     * Sets initialized before spawning, so the first update does not end the humanoid the way the
     * previous test does.
     */
    private HumanoidEntity initialized() {
        HumanoidEntity humanoid = new HumanoidEntity(world);
        humanoid.initialized = true;
        world.spawnEntity(humanoid);
        return humanoid;
    }

    @Test
    void humanoidLeavesWhenSomethingIsWithin19OrThePropertyIsOff() throws IOException {
        HumanoidEntity humanoid = initialized();
        // From this spot the watcher does not end the humanoid; moved to 5.5, 65, 0.5 it does.
        Entity watcher = spawn(new Entity(world), 14.5D, 65.0D, 14.5D);
        humanoid.onUpdate();
        assertFalse(humanoid.isDead);

        watcher.setPosition(5.5D, 65.0D, 0.5D);
        humanoid.onUpdate();
        assertTrue(humanoid.isDead);

        world.removeEntity(watcher);
        // With the property off, a watcher at the same far spot no longer keeps the second
        // humanoid in place.
        recruiting(false);
        HumanoidEntity second = initialized();
        spawn(new Entity(world), 14.5D, 65.0D, 14.5D);
        second.onUpdate();
        assertTrue(second.isDead);
    }

    @Test
    void bigSlimeStartsAtItsMaximumHealth() {
        // Checked straight after construction, with no spawn and no tick.
        assertEquals(50, new BigSlime(world).health);
    }

    @Test
    void humanoidLeavesAfter70StaredTicks() {
        HumanoidEntity humanoid = initialized();
        Entity watcher = spawn(new Entity(world), 14.5D, 65.0D, 14.5D);
        // With yaw 135 the humanoid survives 70 updates and leaves on the 71st with kickPending
        // set.
        watcher.setRotation(135.0F, 0.0F);
        for (int i = 0; i < 70; i++) {
            humanoid.onUpdate();
        }
        assertFalse(humanoid.isDead);
        humanoid.onUpdate();
        assertTrue(humanoid.isDead);
        assertTrue(humanoid.kickPending);

        HumanoidEntity other = initialized();
        // The same watcher with yaw 0 does not end the second humanoid, even after 80 updates.
        watcher.setRotation(0.0F, 0.0F);
        for (int i = 0; i < 80; i++) {
            other.onUpdate();
        }
        assertFalse(other.isDead);
    }
}
