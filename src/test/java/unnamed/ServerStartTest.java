/*
 * Starts a full server from a temporary directory with port 0 and checks that it accepts a
 * loopback connection, holds terrain at spawn and ticks without loading more chunks. It then stops
 * the server by typing stop into a piped standard input and checks that the thread ended, the
 * socket closed and missing settings were written back to server.properties.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;

class ServerStartTest {
    @Test
    void startsListensHoldsTerrainAndStopsOnConsoleStop(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("server.properties"), "server-port=0\nlevel-seed=12345\n");
        // The console thread reads standard input: stop is typed into it through a pipe.
        PipedOutputStream console = new PipedOutputStream();
        InputStream stdin = System.in;
        // System.in is swapped before start so that the console thread reads the pipe.
        System.setIn(new PipedInputStream(console));
        MinecraftServer server = MinecraftServer.start(dir.toFile(), true);
        int port = ServerConfig.getServerSocket(server.serverConfig).getLocalPort();
        try (Socket socket = new Socket("127.0.0.1", port)) {
            assertTrue(socket.isConnected());
        }
        World world = server._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2;
        int blocks = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 128; y++) {
                    blocks += world.getBlockId(x, y, z) != 0 ? 1 : 0;
                }
            }
        }
        // More than 8192 non-air blocks, the size of 32 full layers of the 16 × 16 spawn chunk.
        assertTrue(blocks > 16 * 16 * 32, "spawn chunk holds terrain: " + blocks);
        // Block ticks make no chunks: the world keeps the spawn area while time runs at full speed.
        int loaded = world.getLoadedChunks().size();
        long end = System.currentTimeMillis() + 10000L;
        // Waits up to 10 seconds for 60 ticks, then compares the chunk count taken before the
        // wait.
        while (world.time < 60L && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
        }
        assertTrue(world.time >= 60L, "ticks in 10 s: " + world.time);
        assertEquals(loaded, world.getLoadedChunks().size());
        // This static check on the server must be true while it runs and false after stop.
        assertTrue(MinecraftServer._3Xp71NCetA9Tks82L0o281iF44M0bpN30QWv32Ar1b1SZFseoAyRlIHI1T5B(server));

        console.write("stop\n".getBytes());
        console.flush();
        server.serverThread.join(10000);
        // Restored after join so that later tests read the real standard input.
        System.setIn(stdin);
        assertFalse(server.serverThread.isAlive());
        assertFalse(MinecraftServer._3Xp71NCetA9Tks82L0o281iF44M0bpN30QWv32Ar1b1SZFseoAyRlIHI1T5B(server));
        assertTrue(ServerConfig.getServerSocket(server.serverConfig).isClosed(), "listening socket closed");
        // Settings missing from the file are written back with their defaults.
        assertTrue(Files.readString(dir.resolve("server.properties")).contains("enableRecruiterConnections=true"));
    }
}
