package net.minecraft.server;

import unnamed.Packet;
import unnamed.PacketProcessor;
import unnamed.ParticleOptions;
import unnamed.Token;

/**
 * Host part: sends the world's particles and effects to the players near them.
 */
public class EntityManager {
    private final PlayerList players;

    public EntityManager(PlayerList players) {
        this.players = players;
    }

    /** Sends the packet to every player within the range of the point. */
    public void addParticle(Packet packet, double x, double y, double z, double range) {
        for (PacketProcessor player : this.players.players) {
            if (player.player.distanceSq(x, y, z) <= range * range) {
                player.sendPacket(packet);
            }
        }
    }

    /** A level event names a block (x, y, z): it is sent again to the players watching its chunk. */
    public void broadcastLevelEvent(int type, int x, int y) {
        MinecraftServer.instance.playerManager.markBlockChanged(type, x, y);
    }

    /** The block entity at (x, y, z) goes, as a Token packet, to the players watching its chunk. */
    public void sendAuxEffect(int id, int x, int y, ParticleOptions options) {
        MinecraftServer.instance.playerManager.sendPacketToTrackers(new Token(id, x, y, options), id, x, y);
    }
}
