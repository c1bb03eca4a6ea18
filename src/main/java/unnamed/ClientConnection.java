package unnamed;

import java.io.IOException;
import java.net.Socket;

import net.minecraft.server.MinecraftServer;

/**
 * A new connection before it becomes a player: the first chat packet it sends carries the
 * player's name, and the server then makes it a player.
 */
public class ClientConnection extends StubHandler {
    final MinecraftServer server;
    final NetworkConnection connection;
    /** Set once the connection became a player or closed; the server then drops it. */
    boolean finished = false;

    public ClientConnection(MinecraftServer server, Socket socket, String name) throws IOException {
        this.server = server;
        this.connection = new NetworkConnection(socket, name, this);
    }

    public void tick() {
        if (!this.finished) {
            try {
                this.connection.tick();
            } catch (ClassCastException e) {
                // Packets that serve a player (file requests, signed chat) cast their handler to
                // PacketProcessor: sent before the name, they close this connection, not the server.
                this.connection.close("Not a player yet");
            }
        }
    }

    @Override
    public void handleChat(PacketChat packet) {
        if (!this.finished) {
            this.finished = true;
            this.server.addPlayer(this.connection, packet.message);
        }
    }

    @Override
    public void onDisconnect(String reason) {
        this.finished = true;
    }
}
