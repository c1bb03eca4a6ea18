package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Owns the listening socket: its thread accepts connections into the pending list, which tick
 * hands over until each connection becomes a player or closes.
 */
public class ServerConfig {
    /** Cleared by close; the listening thread then ends. */
    public volatile boolean running = true;
    private final ServerSocket serverSocket;
    private int connectionCount = 0;
    private final List<ClientConnection> pendingConnections = new ArrayList<ClientConnection>();

    public ServerConfig(MinecraftServer server, InetAddress address, int port) throws IOException {
        this.serverSocket = new ServerSocket(port, 0, address);
        new ConnectionListenerThread(this, "Listen thread", server).start();
    }

    static ServerSocket getServerSocket(ServerConfig config) {
        return config.serverSocket;
    }

    static int getConnectionNumber(ServerConfig config) {
        return config.connectionCount++;
    }

    static void addConnection(ServerConfig config, ClientConnection connection) {
        synchronized (config.pendingConnections) {
            config.pendingConnections.add(connection);
        }
    }

    /** Ticks every pending connection and drops the ones that are done. */
    public void tick() {
        List<ClientConnection> pending;
        synchronized (this.pendingConnections) {
            pending = new ArrayList<ClientConnection>(this.pendingConnections);
        }
        for (ClientConnection connection : pending) {
            connection.tick();
            if (connection.finished) {
                synchronized (this.pendingConnections) {
                    this.pendingConnections.remove(connection);
                }
            }
        }
    }

    /** Stops listening: the socket closes, so the listening thread's accept fails and it ends. */
    public void close() {
        this.running = false;
        try {
            this.serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
