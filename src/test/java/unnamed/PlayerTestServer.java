/*
 * Builds a server whose world, player list, tracker, entity manager and player manager are wired
 * together, and joins players over real loopback sockets while their packets are captured instead
 * of sent. Each join opens a client socket, accepts the server side, wraps that side in a
 * NetworkConnection and a Recorder, registers the recorder in the player list, and adds the player
 * to the world and the player manager. close shuts the client sockets and the listener, so the
 * class is used with try-with-resources.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.EntityManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerList;
import net.minecraft.server.TrackerManager;

/**
 * A server assembled as the stand-in's start does, without threads or terrain; players join as the
 * stand-in joins them, over loopback, and record what is sent to them.
 */
final class PlayerTestServer implements AutoCloseable {
    final MinecraftServer server = new MinecraftServer();
    final World world;
    /**
     * Port 0 picks any free port, and the listener is bound before the constructor body runs.
     */
    private final ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    /**
     * Client and accepted server sockets alternate: even indexes hold clients and odd indexes hold
     * server sides.
     */
    private final List<Socket> sockets = new ArrayList<Socket>();

    static final class Recorder extends PacketProcessor {
        final List<Packet> sent = new ArrayList<Packet>();
        /**
         * Returned as the queue length, so a test decides whether far chunks wait.
         */
        int queued;

        Recorder(MinecraftServer server, NetworkConnection connection, ServerPlayer player) {
            super(server, connection, player);
        }

        @Override
        public void sendPacket(Packet packet) {
            sent.add(packet);
        }

        @Override
        public int getQueuedPacketCount() {
            return queued;
        }

        <T extends Packet> List<T> of(Class<T> type) {
            // Keeps the send order and narrows the list to one packet type.
            return sent.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
        }
    }

    PlayerTestServer(File dir) throws IOException {
        // Replaces any earlier test's server in the static field before the world and managers are
        // built.
        MinecraftServer.instance = server;
        world = new World(dir, "world", 1L);
        server._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2 = world;
        server.playerList = server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec = new PlayerList();
        server.tracker = server._7MFF00g85z23ncn003bSB4TsBSXo0rrnl4mLU9LUhE1lvbHT47T5ow2mHU6q = new TrackerManager(world);
        server.entityManager = new EntityManager(server.playerList);
        server.playerManager = new PlayerManager(server);
        world.addListener(new ForwardingWorldListener(server));
    }

    /** Joins a player standing at x, 64, z. */
    Recorder join(String name, double x, double z) throws IOException {
        ServerPlayer player = new ServerPlayer(server, world, name, new PlayerInteractionManager());
        player.setPosition(x, 64.0D, z);
        // Connecting first leaves the connection waiting in the backlog, so accept returns at once
        // on the same thread.
        sockets.add(new Socket(listener.getInetAddress(), listener.getLocalPort()));
        sockets.add(listener.accept());
        // Only the server side, the last socket added, is wrapped, with a null handler.
        Recorder recorder = new Recorder(server, new NetworkConnection(sockets.get(sockets.size() - 1), name, null), player);
        // Registered before the player spawns and is added to the manager, so what those steps
        // send can reach the recorder, such as the join message.
        server.playerList.players.add(recorder);
        world.spawnEntity(player);
        server.playerManager.addPlayer(player);
        return recorder;
    }

    @Override
    public void close() throws IOException {
        // Closing the client side ends each server connection at end of stream.
        for (int i = 0; i < sockets.size(); i += 2) {
            sockets.get(i).close();
        }
        listener.close();
    }
}
