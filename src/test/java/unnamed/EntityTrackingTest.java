/*
 * Drives EntityTracker by hand and through the server's own trackers, using a PlayerTestServer in
 * a temporary directory. Each joined player's Recorder keeps the packets sent to it in order, and
 * tests read them by index or by type through of(). A tracker is built for one player, then
 * sendPositionUpdates is called after each change of position or rotation, so each call shows what
 * that one change produces. The second test checks item pickup and the players' plate through
 * plain world ticks. The third pins the four-block range recheck and the byte limit of relative
 * moves.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EntityTracker: spawn, relative and absolute moves, looks, the id-only packet, range and destroy; a player's touch. */
class EntityTrackingTest {
    @TempDir
    File dir;

    @Test
    void anEntityNearAPlayerIsAnnouncedMovedAndDestroyed() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder alice = s.join("alice", 0.5D, 0.5D);
            ServerPlayer bob = s.join("bob", 8.5D, 0.5D).player;
            EntityTracker tracker = new EntityTracker(bob, 16, 1);
            // Clearing alice's log makes the tracker's packets start at index 0.
            alice.sent.clear();
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(bob.id, ((Chunk) alice.sent.get(1)).entityId, "spawn, then the id-only packet");
            assertInstanceOf(PlayerSpawnPacket.class, alice.sent.get(0));

            // Moving one block on x, from 8.5 to 9.5, sends a relative move of 32: positions go
            // out in 1/32 block units.
            bob.setPosition(9.5D, 64.0D, 0.5D);
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(32, ((RelativeMovePacket) alice.sent.get(2)).dx);
            // A yaw of 90 degrees is sent as 64: a full turn is 256 steps, and 90 / 360 × 256 =
            // 64.
            bob.setRotation(90.0F, 0.0F);
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(64, ((EntityLookPacket) alice.sent.get(3)).yaw);
            // Half a block back on x (-16) together with a new yaw in one update goes out as a
            // single combined move-and-look packet.
            bob.setPosition(9.0D, 64.0D, 0.5D);
            bob.setRotation(180.0F, 0.0F);
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(-16, ((RelativeMoveLookPacket) alice.sent.get(4)).dx);
            tracker.broadcastDestroy();
            assertEquals(bob.id, ((AmountPacket) alice.sent.get(5)).entityId);

            // Through the world and the host's trackers: an item lying there is announced to a
            // player who joins next to it, and its removal destroys it.
            ItemEntity item = new ItemEntity(s.world, 30.0D, 64.0D, 30.0D, new ItemStack(1));
            s.world.spawnEntity(item);
            // The host's tracker ticks once before carol joins and once after; only the second can
            // announce the item to her.
            s.server.tracker.tick();
            PlayerTestServer.Recorder carol = s.join("carol", 31.0D, 31.0D);
            s.server.tracker.tick();
            assertEquals(1, carol.of(Vec3.class).size());
            s.world.removeEntity(item);
            // Removing the item from the world sends carol its destroy packet without a further
            // tracker tick.
            assertEquals(item.id, carol.of(AmountPacket.class).get(0).entityId);
        }
    }

    @Test
    void aJoinedPlayerPicksUpAnItemItTouchesAndPressesThePlayersPlate() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder alice = s.join("alice", 0.5D, 0.5D);
            ItemStack bricks = new ItemStack(Block.brick, 3);
            s.world.spawnEntity(new ItemEntity(s.world, 0.7D, 64.0D, 0.5D, bricks));
            // One world tick with the item 0.2 blocks from alice is enough for the pickup: she
            // gets one ItemPacket with count 3, and the same stack object lands in her slot 0.
            s.world.tick();
            assertEquals(3, alice.of(ItemPacket.class).get(0).count);
            assertSame(bricks, alice.player.inventory.slots[0]);
            // The only entity left is alice herself.
            assertEquals(1, s.world.entities.size(), "the item is gone");

            // The box stands 1.8 high on the player's feet, so the plate below them sees it.
            assertEquals(65.8D, alice.player.bounds.maxY, 1e-6);
            // The plate shares alice's feet cell at y 64, with stone under it.
            s.world.setBlock(0, 63, 0, Block.stone.id);
            s.world.setBlock(0, 64, 0, Block.platePlayers.id);
            s.world.tick();
            assertEquals(1, s.world.getBlockData(0, 64, 0));
            alice.player.setPosition(3.5D, 64.0D, 0.5D);
            // After alice steps three blocks away, the plate reads 0 again within 21 ticks.
            for (int i = 0; i < 21; i++) {
                s.world.tick();
            }
            assertEquals(0, s.world.getBlockData(0, 64, 0));
        }
    }

    @Test
    void movesOutsideAByteAreAbsoluteAndRangeIsRecheckedPastFourBlocks() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder alice = s.join("alice", 0.0D, 0.0D);
            ServerPlayer bob = s.join("bob", 10.5D, -10.0D).player;
            alice.sent.clear();
            EntityTracker tracker = new EntityTracker(bob, 10, 1);
            tracker.sendPositionUpdates(s.world.entities);
            // bob stands 10.5 blocks from alice on x and 10 on z, with the tracker built with 10.
            assertTrue(tracker.trackingPlayers.contains(alice.player), "10.5 counts as 10: on the edge");

            // Exactly four blocks from the last check keeps the player; past four re-checks the range.
            bob.setPosition(14.5D, 64.0D, -10.0D);
            // 14.5 - 10.5 = 4, so no recheck runs and alice gets no destroy packet yet.
            tracker.sendPositionUpdates(s.world.entities);
            assertTrue(alice.of(AmountPacket.class).isEmpty());
            // 14.53125 is 4 + 1/32 past 10.5; the recheck finds alice over 14 blocks away on x and
            // sends her bob's destroy packet.
            bob.setPosition(14.53125D, 64.0D, -10.0D);
            tracker.sendPositionUpdates(s.world.entities);
            assertEquals(bob.id, alice.of(AmountPacket.class).get(0).entityId);

            // A new tracker with 100 and bob back at the origin starts the step test from a fresh
            // last-sent position.
            bob.setPosition(0.0D, 64.0D, 0.0D);
            tracker = new EntityTracker(bob, 100, 1);
            tracker.sendPositionUpdates(s.world.entities);
            // Steps are in 1/32 block units, each added to the previous position: 127 and -128 fit
            // in a signed byte and go out as relative moves, while 128 and -129 do not and go out
            // as Sound, the packet type used for absolute moves.
            double[] steps = {127, 128, -128, -129};
            Class[] expected = {RelativeMovePacket.class, Sound.class, RelativeMovePacket.class, Sound.class};
            double x = 0.0D;
            for (int i = 0; i < steps.length; i++) {
                x += steps[i] / 32.0D;
                bob.setPosition(x, 64.0D, 0.0D);
                tracker.sendPositionUpdates(s.world.entities);
                assertEquals(expected[i], alice.sent.get(alice.sent.size() - 1).getClass(), "step " + steps[i]);
            }
        }
    }
}
