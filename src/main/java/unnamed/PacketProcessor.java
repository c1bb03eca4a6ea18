package unnamed;

import net.minecraft.server.MinecraftServer;

/**
 * The server's handler for one player's connection: what the player sends is handled here, and
 * the server sends to the player through it.
 */
public class PacketProcessor extends StubHandler {
    public final MinecraftServer server;
    public final NetworkConnection connection;
    public final ServerPlayer player;
    /** Set once the connection is gone; the server then drops this handler. */
    public boolean disconnected = false;

    public PacketProcessor(MinecraftServer server, NetworkConnection connection, ServerPlayer player) {
        this.server = server;
        this.connection = connection;
        this.player = player;
        connection.setHandler(this);
        player.netHandler = this;
    }

    public void sendPacket(Packet packet) {
        this.connection.send(packet);
    }

    /** Packets still waiting in the connection's bulk queue. */
    public int getQueuedPacketCount() {
        return this.connection.getBulkQueueSize();
    }

    /** Handles what the player sent since the last tick. */
    public void tick() {
        this.connection.tick();
    }

    /** Sends the reason to the player, closes the connection once it is written, and drops the player. */
    public void disconnect(String reason) {
        if (this.disconnected) {
            return;
        }
        this.connection.send(new PacketChat(reason));
        this.connection.disconnect();
        this.onDisconnect(reason);
    }

    @Override
    public void onDisconnect(String reason) {
        if (this.disconnected) {
            return;
        }
        this.disconnected = true;
        Log.info(this.player.username + " lost connection: " + reason);
        this.server.playerManager.removePlayer(this.player);
    }

    /** Chat goes to every player, prefixed with the sender's name. */
    @Override
    public void handleChat(PacketChat packet) {
        this.server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec._6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(new PacketChat("<" + this.player.username + "> " + packet.message));
    }
}
