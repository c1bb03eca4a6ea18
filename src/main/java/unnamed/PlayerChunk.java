package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One chunk column as PlayerManager sees it: the players watching it and the block changes queued
 * for them since the last flush.
 */
public class PlayerChunk {
    private final PlayerManager manager;
    private final List players = new ArrayList();
    private final int chunkX;
    private final int chunkZ;
    private final ChunkCoords coords;
    /** Queued changes, each packed as x << 12 | z << 8 | y within the chunk. */
    private short[] changes = new short[10];
    private int changeCount;

    public PlayerChunk(PlayerManager manager, int chunkX, int chunkZ) {
        this.manager = manager;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.coords = new ChunkCoords(chunkX, chunkZ);
    }

    /** Subscribes the player and queues the chunk for sending to it. */
    public void addPlayer(ServerPlayer player) {
        if (!players.contains(player)) {
            players.add(player);
            player.chunksToSend.add(coords);
        }
    }

    /** Unsubscribes the player; the last one leaving drops the chunk from the manager. */
    public void removePlayer(ServerPlayer player) {
        if (players.remove(player)) {
            player.chunksToSend.remove(coords);

            if (players.isEmpty()) {
                PlayerManager.getChunkMap(manager).remove((long)chunkX + Integer.MAX_VALUE | (long)chunkZ + Integer.MAX_VALUE << 32);

                if (changeCount > 0) {
                    PlayerManager.getPendingUpdates(manager).remove(this);
                }
            }
        }
    }

    /** Queues a change at chunk-local x, y, z; the first one queues this chunk for the next flush. */
    public void markBlockNeedsUpdate(int x, int y, int z) {
        if (changeCount == 0) {
            PlayerManager.getPendingUpdates(manager).add(this);
        }

        short packed = (short)(x << 12 | z << 8 | y);

        for (int i = 0; i < changeCount; ++i) {
            if (changes[i] == packed) {
                return;
            }
        }

        if (changeCount == changes.length) {
            changes = java.util.Arrays.copyOf(changes, changeCount * 2);
        }

        changes[changeCount++] = packed;
    }

    /** Sends a packet to the players who already hold this chunk. */
    public void sendPacketToPlayers(Packet packet) {
        for (int i = 0; i < players.size(); ++i) {
            ServerPlayer player = (ServerPlayer)players.get(i);

            if (!player.chunksToSend.contains(coords)) {
                player.netHandler.sendPacket(packet);
            }
        }
    }

    /** Sends the queued changes: one change as a BlockChangePacket, several as a MapChunkPacket. */
    public void sendUpdates() {
        if (changeCount == 0) {
            return;
        }

        World world = PlayerManager.getServer(manager)._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2;

        if (changeCount == 1) {
            int x = chunkX * 16 + (changes[0] >> 12 & 15);
            int y = changes[0] & 255;
            int z = chunkZ * 16 + (changes[0] >> 8 & 15);
            sendPacketToPlayers(new BlockChangePacket(x, y, z, world));
        } else {
            sendPacketToPlayers(new MapChunkPacket(chunkX, chunkZ, changes, changeCount, world));
        }

        changeCount = 0;
    }
}
