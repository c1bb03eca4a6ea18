package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class PlayerManager
{
    private List players = new ArrayList();
    private LongHashMap chunks = new LongHashMap();

    /** Chunks waiting for their queued changes to be sent. */
    private List pendingUpdates = new ArrayList();

    /** reference to the MinecraftServer object. */
    private MinecraftServer server;

    public PlayerManager(MinecraftServer server)
    {
        this.server = server;
    }

    /**
     * Sends the queued changes of every pending chunk, then empties the queue.
     */
    public void flushUpdates() throws IOException
    {
        for (int index = 0; index < pendingUpdates.size(); ++index)
        {
            PlayerChunk chunk = (PlayerChunk)pendingUpdates.get(index);
            chunk.sendUpdates();
        }

        pendingUpdates.clear();
    }

    /**
     * Retrieve the PlayerChunk for the given chunk coordinates.
     *  
     * @param create If this parameter is true a missing chunk is created and stored, if false null is returned for it.
     */
    private PlayerChunk getChunk(int chunkX, int chunkZ, boolean create)
    {
        long key = (long)chunkX + Integer.MAX_VALUE | (long)chunkZ + Integer.MAX_VALUE << 32;
        PlayerChunk chunk = (PlayerChunk)chunks.get(key);

        if (chunk == null && create)
        {
            chunk = new PlayerChunk(this, chunkX, chunkZ);
            chunks.put(key, chunk);
        }

        return chunk;
    }

    /**
     * Sends a packet to all players who are watching the chunk containing the given block. Args: packet, x, y, z
     */
    public void sendPacketToTrackers(Packet packet, int x, int y, int z)
    {
        PlayerChunk chunk = getChunk(x >> 4, z >> 4, false);

        if (chunk != null)
        {
            chunk.sendPacketToPlayers(packet);
        }
    }

    public void markBlockChanged(int x, int y, int z)
    {
        PlayerChunk chunk = getChunk(x >> 4, z >> 4, false);

        if (chunk != null)
        {
            chunk.markBlockNeedsUpdate(x & 15, y, z & 15);
        }
    }

    /**
     * Announces the player's arrival, records their current x,z and subscribes them to the chunks around it.
     */
    public void addPlayer(ServerPlayer player)
    {
        if (!player.username.startsWith("\u0002"))
        {
            if (player.username.startsWith("\u0001"))
            {
                server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec._6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(new PacketChat("§eConnection from unknown client [\\###.###.###.###]"));
            }
            else
            {
                server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec._6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(new PacketChat("§e" + player.username + " joined the game."));
            }
        }

        int chunkX = (int)player.x >> 4;
        int chunkZ = (int)player.z >> 4;
        player.lastPosX = player.x;
        player.lastPosZ = player.z;

        for (int x = chunkX - 10; x <= chunkX + 10; ++x)
        {
            for (int z = chunkZ - 10; z <= chunkZ + 10; ++z)
            {
                getChunk(x, z, true).addPlayer(player);
            }
        }

        players.add(player);
    }

    /**
     * Announces the player's leaving and unsubscribes them from the chunks around their recorded x,z.
     */
    public void removePlayer(ServerPlayer player)
    {
        if (!player.username.startsWith("\u0002"))
        {
            if (player.username.startsWith("\u0001"))
            {
                server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec._6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(new PacketChat("§eleft"));
            }
            else
            {
                server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec._6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(new PacketChat("§e" + player.username + " left the game."));
            }
        }

        int chunkX = (int)player.lastPosX >> 4;
        int chunkZ = (int)player.lastPosZ >> 4;

        for (int x = chunkX - 10; x <= chunkX + 10; ++x)
        {
            for (int z = chunkZ - 10; z <= chunkZ + 10; ++z)
            {
                PlayerChunk chunk = getChunk(x, z, false);

                if (chunk != null)
                {
                    chunk.removePlayer(player);
                }
            }
        }

        players.remove(player);
    }

    /**
     * Checks whether the first chunk lies within 10 chunks of the second on both axes.
     */
    private boolean isWithinRange(int chunkX, int chunkZ, int centerX, int centerZ)
    {
        int deltaX = chunkX - centerX;
        int deltaZ = chunkZ - centerZ;
        return deltaX >= -10 && deltaX <= 10 ? deltaZ >= -10 && deltaZ <= 10 : false;
    }

    /**
     * Moves the player's chunk subscriptions once they are far enough from the last recorded position.
     */
    public void updatePlayerPosition(ServerPlayer player)
    {
        int chunkX = (int)player.x >> 4;
        int chunkZ = (int)player.z >> 4;
        double deltaX = player.lastPosX - player.x;
        double deltaZ = player.lastPosZ - player.z;
        double distanceSq = deltaX * deltaX + deltaZ * deltaZ;

        if (distanceSq >= 64.0D)
        {
            int lastChunkX = (int)player.lastPosX >> 4;
            int lastChunkZ = (int)player.lastPosZ >> 4;
            int shiftX = chunkX - lastChunkX;
            int shiftZ = chunkZ - lastChunkZ;

            if (shiftX != 0 || shiftZ != 0)
            {
                for (int x = chunkX - 10; x <= chunkX + 10; ++x)
                {
                    for (int z = chunkZ - 10; z <= chunkZ + 10; ++z)
                    {
                        if (!isWithinRange(x, z, lastChunkX, lastChunkZ))
                        {
                            getChunk(x, z, true).addPlayer(player);
                        }

                        if (!isWithinRange(x - shiftX, z - shiftZ, chunkX, chunkZ))
                        {
                            PlayerChunk chunk = getChunk(x - shiftX, z - shiftZ, false);

                            if (chunk != null)
                            {
                                chunk.removePlayer(player);
                            }
                        }
                    }
                }

                player.lastPosX = player.x;
                player.lastPosZ = player.z;
            }
        }
    }

    /** Sends a packet to every player added here. */
    public void sendPacketToAll(Packet packet)
    {
        for (int index = 0; index < players.size(); ++index)
        {
            ((ServerPlayer)players.get(index)).netHandler.sendPacket(packet);
        }
    }

    public int getMaxTrackingRange()
    {
        return 144;
    }

    static MinecraftServer getServer(PlayerManager manager)
    {
        return manager.server;
    }

    static LongHashMap getChunkMap(PlayerManager manager)
    {
        return manager.chunks;
    }

    static List getPendingUpdates(PlayerManager manager)
    {
        return manager.pendingUpdates;
    }
}
