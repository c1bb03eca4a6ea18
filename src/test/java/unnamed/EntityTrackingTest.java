package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EntityTracker: spawn, relative and absolute moves, looks, the id-only packet and destroy. */
class EntityTrackingTest {
    @TempDir
    File dir;

    @Test
    void anEntityNearAPlayerIsAnnouncedMovedAndDestroyed() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder alice = s.join("alice", 0.5D, 0.5D);
            PlayerTestServer.Recorder bob = s.join("bob", 8.5D, 0.5D);
            assertEquals(1, alice.of(PlayerSpawnPacket.class).size(), "bob's arrival is announced to alice");
            assertEquals(0, bob.of(PlayerSpawnPacket.class).size());
            s.server.tracker.tick();
            assertEquals(1, bob.of(PlayerSpawnPacket.class).size(), "bob sees alice once the trackers tick");

            EntityTracker tracker = new EntityTracker(bob.player, 16, 1);
            tracker.sendPositionUpdates(s.world.entities);
            alice.sent.clear();
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(bob.player.id, ((Chunk) alice.sent.get(0)).entityId, "nothing changed: the id-only packet");

            bob.player.setPosition(9.5D, 64.0D, 0.5D);
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(32, ((RelativeMovePacket) alice.sent.get(1)).dx);

            bob.player.setRotation(90.0F, 0.0F);
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(64, ((EntityLookPacket) alice.sent.get(2)).yaw);

            bob.player.setPosition(9.0D, 64.0D, 0.5D);
            bob.player.setRotation(180.0F, 0.0F);
            tracker.sendPositionUpdates(s.world.entities);
            RelativeMoveLookPacket both = (RelativeMoveLookPacket) alice.sent.get(3);
            assertEquals(-16, both.dx);
            assertEquals((byte) 128, both.yaw);

            tracker.broadcastDestroy();
            assertEquals(bob.player.id, ((AmountPacket) alice.sent.get(4)).amount);

            // An item joining the world is tracked through the listener; leaving it destroys it.
            ItemEntity item = new ItemEntity(s.world, 2.0D, 64.0D, 2.0D, new ItemStack(1));
            alice.sent.clear();
            s.world.spawnEntity(item);
            assertEquals(1, alice.of(SettingsData.class).size());
            s.world.removeEntity(item);
            assertEquals(item.id, alice.of(AmountPacket.class).get(0).amount);

            // An item already lying there is announced to a player who joins next to it.
            ItemEntity lying = new ItemEntity(s.world, 30.0D, 64.0D, 30.0D, new ItemStack(1));
            s.world.spawnEntity(lying);
            s.server.tracker.tick();
            PlayerTestServer.Recorder carol = s.join("carol", 31.0D, 31.0D);
            assertEquals(0, carol.of(SettingsData.class).size());
            s.server.tracker.tick();
            assertEquals(1, carol.of(SettingsData.class).size());
        }
    }

    @Test
    void movesThatFitInAByteAreRelativeAndLargerOnesAbsolute() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder alice = s.join("alice", 0.5D, 0.5D);
            ServerPlayer bob = s.join("bob", 0.0D, 0.0D).player;
            EntityTracker tracker = new EntityTracker(bob, 100, 1);
            tracker.sendPositionUpdates(s.world.entities);
            double[] steps = {127, 128, -128, -129};
            Class[] expected = {RelativeMovePacket.class, Sound.class, RelativeMovePacket.class, Sound.class};
            double x = 0.0D;
            for (int i = 0; i < steps.length; i++) {
                x += steps[i] / 32.0D;
                bob.setPosition(x, 64.0D, 0.0D);
                alice.sent.clear();
                tracker.sendPositionUpdates(s.world.entities);
                assertEquals(expected[i], alice.sent.get(alice.sent.size() - 1).getClass(), "step " + steps[i]);
            }
            assertEquals(MathUtil.floor(x * 32.0D), ((Sound) alice.sent.get(alice.sent.size() - 1)).x);
        }
    }

    @Test
    void theRangeIsRecheckedAfterMovesOfMoreThanFourBlocksWithInclusiveEdges() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder alice = s.join("alice", 0.0D, 0.0D);
            ServerPlayer bob = s.join("bob", 10.5D, -10.0D).player;
            alice.sent.clear();
            EntityTracker tracker = new EntityTracker(bob, 10, 1);
            tracker.sendPositionUpdates(s.world.entities);
            assertTrue(tracker.trackingPlayers.contains(alice.player), "10.5 counts as 10: on the edge");
            assertEquals(1, alice.of(PlayerSpawnPacket.class).size());

            // Exactly four blocks away from the last check: no re-check yet.
            bob.setPosition(14.5D, 64.0D, -10.0D);
            tracker.sendPositionUpdates(s.world.entities);
            assertTrue(tracker.trackingPlayers.contains(alice.player));
            assertTrue(alice.of(AmountPacket.class).isEmpty());

            bob.setPosition(14.53125D, 64.0D, -10.0D);
            tracker.sendPositionUpdates(s.world.entities);
            assertFalse(tracker.trackingPlayers.contains(alice.player));
            assertEquals(bob.id, alice.of(AmountPacket.class).get(0).amount);
        }
    }
}
