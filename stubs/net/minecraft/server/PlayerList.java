package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import unnamed.Packet;
import unnamed.PacketProcessor;

/**
 * Host part: the connected players, each reached through its PacketProcessor.
 */
public class PlayerList {
    public final List<PacketProcessor> players = new ArrayList<PacketProcessor>();

    /** Sends the packet to every player. */
    public void _6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(Packet packet) {
        for (PacketProcessor player : new ArrayList<PacketProcessor>(this.players)) {
            player.sendPacket(packet);
        }
    }

    public void sendToAll(Packet packet) {
        _6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(packet);
    }
}
