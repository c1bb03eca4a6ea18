/*
 * Tests how chunk subscriptions follow a player. Joining queues every chunk within ten of the
 * player's own, the nearest queued chunk goes out with its block entities, and block changes are
 * sent singly or batched only for chunks already sent. Moving far enough or leaving changes the
 * subscriptions. Each test builds a PlayerTestServer in a temporary directory, joins players
 * through it and reads the packets its Recorder collected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Chunk subscriptions: PlayerManager, PlayerChunk and ServerPlayer.updateNearestChunk. */
class PlayerChunksTest {
    @TempDir
    File dir;

    @Test
    void aPlayerGetsItsChunksAndTheChangesInThem() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            s.world.setBlockEntity(1, 2, 3, new ParticleOptions());
            PlayerTestServer.Recorder alice = s.join("alice", 8.5D, 8.5D);
            PlayerManager manager = s.server.playerManager;
            assertEquals("§ealice joined the game.", alice.of(PacketChat.class).get(0).message);
            // 21 * 21 is the square reaching ten chunks each way from chunk 0, 0, where x and z of
            // 8.5 lie.
            assertEquals(21 * 21, alice.player.chunksToSend.size());

            alice.sent.clear();
            // The player's own chunk 0 goes first, then a Token for the block entity placed at 1,
            // 2, 3 before the join.
            alice.player.updateNearestChunk();
            assertEquals(0, ((ChunkDataPacket) alice.sent.get(0)).x);
            assertEquals(3, ((Token) alice.sent.get(1)).z, "then its block entities");

            alice.sent.clear();
            s.world.setBlockNoUpdate(1, 10, 1, 1);
            // The explicit mark queues the change, and flushUpdates sends it as a single
            // BlockChangePacket with the new type 1.
            manager.markBlockChanged(1, 10, 1);
            manager.flushUpdates();
            assertEquals(1, ((BlockChangePacket) alice.sent.get(0)).blockType);

            alice.sent.clear();
            // Two different blocks in chunk 0 are marked, one of them twice, plus a block at x 40,
            // which is chunk 2: queued but not yet sent.
            s.world.setBlock(15, 20, 14, Block.brick.id);
            s.world.setBlockWithMetadata(2, 30, 3, Block.metalBlock.id, 5);
            manager.markBlockChanged(15, 20, 14);
            manager.markBlockChanged(2, 30, 3);
            manager.markBlockChanged(2, 30, 3);
            manager.markBlockChanged(40, 30, 3);
            manager.flushUpdates();
            assertEquals(1, alice.sent.size(), "a chunk not yet sent gets no changes");
            MapChunkPacket several = (MapChunkPacket) alice.sent.get(0);
            // The duplicate mark is counted once, which leaves two entries.
            assertEquals(2, several.blockCount);
            // Each position packs x into the top 4 bits, z into the next 4 and y into the low 8,
            // so 15, 14, 20 gives 0xFE14.
            assertEquals((short) (15 << 12 | 14 << 8 | 20), several.positions[0]);
            // Ids and metadata line up with the positions by index: brick first with metadata 0,
            // then metalBlock with 5.
            assertArrayEquals(new byte[] {45, 42}, several.blockIds, "each block's id");
            assertArrayEquals(new byte[] {0, 5}, several.metadata);

            alice.sent.clear();
            // After removal the player has no subscriptions and gets only the leave message, not
            // the later block change.
            manager.removePlayer(alice.player);
            manager.markBlockChanged(1, 10, 1);
            manager.flushUpdates();
            assertTrue(alice.player.chunksToSend.isEmpty());
            assertEquals("§ealice left the game.", ((PacketChat) alice.sent.get(0)).message);
            assertEquals(1, alice.sent.size());
        }
    }

    @Test
    void subscriptionsReachTenChunksAndMoveAfterEightBlocksIntoAnotherChunk() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder bob = s.join("bob", 8.5D, 8.5D);
            ServerPlayer player = bob.player;
            List tickets = player.chunksToSend;
            // The reach is ten chunks on the diagonal as well as straight out, and eleven is
            // outside it.
            assertTrue(tickets.contains(new ChunkCoords(10, -10)));
            assertFalse(tickets.contains(new ChunkCoords(11, 0)));

            // 16.4 lies in chunk 1 but only 7.9 blocks from 8.5, so nothing changes.
            player.setPosition(16.4D, 64.0D, 8.5D);
            s.server.playerManager.updatePlayerPosition(player);
            assertFalse(tickets.contains(new ChunkCoords(11, 0)), "7.9 blocks is not enough");

            // At 24.5, 16 blocks on, the square shifts one chunk: column 11 is added and column
            // -10 dropped.
            player.setPosition(24.5D, 64.0D, 8.5D);
            s.server.playerManager.updatePlayerPosition(player);
            assertTrue(tickets.contains(new ChunkCoords(11, 0)));
            assertFalse(tickets.contains(new ChunkCoords(-10, 0)));

            // Into chunk 2 by less than eight blocks, then gone: every subscription ends.
            player.setPosition(32.2D, 64.0D, 8.5D);
            s.server.playerManager.updatePlayerPosition(player);
            s.server.playerManager.removePlayer(player);
            assertTrue(tickets.isEmpty());

            // A chunk 32 or more away waits while the connection's queue is long.
            tickets.add(new ChunkCoords(5, 5));
            bob.sent.clear();
            // A queue length of 2 holds the far chunk back, and at 1 it is sent.
            bob.queued = 2;
            player.updateNearestChunk();
            assertTrue(bob.sent.isEmpty());
            bob.queued = 1;
            player.updateNearestChunk();
            // 80 is chunk 5 times 16, so the packet's x is given in blocks.
            assertEquals(80, ((ChunkDataPacket) bob.sent.get(0)).x);
        }
    }
}
