package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Chunk subscriptions of PlayerManager, PlayerChunk and ServerPlayer.updateNearestChunk. */
class PlayerChunksTest {
    @TempDir
    File dir;

    @Test
    void aPlayerGetsItsChunksAndTheChangesInThem() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            ParticleOptions chest = new ParticleOptions();
            s.world.setBlockEntity(1, 2, 3, chest);
            PlayerTestServer.Recorder alice = s.join("alice", 8.5D, 8.5D);
            ServerPlayer player = alice.player;
            assertEquals("§ealice joined the game.", alice.of(PacketChat.class).get(0).message);
            assertEquals(21 * 21, player.outTickets.size());

            alice.sent.clear();
            player.updateNearestChunk();
            ChunkDataPacket chunk = (ChunkDataPacket) alice.sent.get(0);
            assertEquals(0, chunk.x);
            assertEquals(0, chunk.z);
            assertEquals(128, chunk.sizeY);
            Token token = (Token) alice.sent.get(1);
            assertEquals(1, token.userId);
            assertEquals(2, token.flags);
            assertEquals(3, token.timestamp);
            assertFalse(player.outTickets.contains(new ChunkCoords(0, 0)));

            // One change in a chunk the player holds is one block; several are one chunk packet.
            alice.sent.clear();
            s.world.setTileNoUpdate(1, 10, 1, 1);
            s.server.playerManager.markBlockChanged(1, 10, 1);
            s.server.playerManager.flushUpdates();
            BlockChangePacket change = (BlockChangePacket) alice.sent.get(0);
            assertEquals(1, change.posX);
            assertEquals(10, change.posY);
            assertEquals(1, change.blockType);

            alice.sent.clear();
            s.server.playerManager.markBlockChanged(15, 20, 14);
            s.server.playerManager.markBlockChanged(2, 30, 3);
            s.server.playerManager.markBlockChanged(2, 30, 3);
            s.server.playerManager.markBlockChanged(40, 30, 3);
            s.server.playerManager.flushUpdates();
            assertEquals(1, alice.sent.size(), "the change in a chunk not yet sent stays unsent");
            MapChunkPacket several = (MapChunkPacket) alice.sent.get(0);
            assertEquals(2, several.blockCount);
            assertEquals((short) (15 << 12 | 14 << 8 | 20), several.blockIds[0]);

            alice.sent.clear();
            s.server.playerManager.removePlayer(player);
            assertTrue(player.outTickets.isEmpty());
            s.server.playerManager.markBlockChanged(1, 10, 1);
            s.server.playerManager.flushUpdates();
            List<PacketChat> chat = alice.of(PacketChat.class);
            assertEquals(1, alice.sent.size());
            assertEquals("§ealice left the game.", chat.get(0).message);
        }
    }

    @Test
    void subscriptionsReachTenChunksAndMoveAfterEightBlocksIntoAnotherChunk() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            ServerPlayer player = s.join("bob", 8.5D, 8.5D).player;
            List tickets = player.outTickets;
            assertTrue(tickets.contains(new ChunkCoords(10, -10)));
            assertTrue(tickets.contains(new ChunkCoords(-10, 10)));
            assertFalse(tickets.contains(new ChunkCoords(11, 0)));
            assertFalse(tickets.contains(new ChunkCoords(0, -11)));

            // 7.9 blocks into the next chunk: not far enough yet.
            player.setPosition(16.4D, 64.0D, 8.5D);
            s.server.playerManager.updatePlayerPosition(player);
            assertFalse(tickets.contains(new ChunkCoords(11, 0)));
            assertEquals(8.5D, player.lastPosX);

            player.setPosition(24.5D, 64.0D, 8.5D);
            s.server.playerManager.updatePlayerPosition(player);
            assertTrue(tickets.contains(new ChunkCoords(11, 0)));
            assertFalse(tickets.contains(new ChunkCoords(-10, 0)));
            assertEquals(21 * 21, tickets.size());
            assertEquals(24.5D, player.lastPosX);

            // Eight blocks or more within one chunk keeps the subscriptions and the recorded spot.
            player.setPosition(16.2D, 64.0D, 15.9D);
            s.server.playerManager.updatePlayerPosition(player);
            assertEquals(24.5D, player.lastPosX);
            assertTrue(tickets.contains(new ChunkCoords(11, 0)));

            // Into chunk 2 by less than eight blocks, then gone: every subscription ends.
            player.setPosition(32.2D, 64.0D, 8.5D);
            s.server.playerManager.updatePlayerPosition(player);
            s.server.playerManager.removePlayer(player);
            assertTrue(tickets.isEmpty());
        }
    }

    @Test
    void theNearestPendingChunkGoesFirstAndAFarOneWaitsForAShortQueue() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder carol = s.join("carol", -20.0D, 40.0D);
            carol.sent.clear();
            carol.player.outTickets.clear();
            carol.player.outTickets.add(new ChunkCoords(5, 5));
            carol.player.outTickets.add(new ChunkCoords(-2, 2));
            carol.queued = 5;
            carol.player.updateNearestChunk();
            assertEquals(-32, ((ChunkDataPacket) carol.sent.get(0)).x);

            carol.player.updateNearestChunk();
            assertEquals(1, carol.sent.size(), "a chunk 32 or more away waits while the queue is long");
            carol.queued = 1;
            carol.player.updateNearestChunk();
            assertEquals(80, ((ChunkDataPacket) carol.sent.get(1)).x);
            assertTrue(carol.player.outTickets.isEmpty());
        }
    }
}
