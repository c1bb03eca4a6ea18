package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Predicate;
import java.util.zip.CRC32;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs that run on a started server with clients on loopback. */
class ServerProtocolTest {
    static MinecraftServer server;
    static int port;
    static File dir;

    static class Client implements AutoCloseable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        Client(String name) throws Exception {
            socket = new Socket(InetAddress.getLoopbackAddress(), port);
            socket.setSoTimeout(15000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            send(new PacketChat(name));
            for (int i = 0; i < 200 && server.playerList.players.stream().noneMatch(p -> p.player.username.equals(name)); i++) {
                Thread.sleep(25);
            }
        }

        void send(Packet packet) throws IOException {
            Packet.write(packet, out);
        }

        /** Skips everything else the server sends until a packet matches; null at end of stream. */
        <T extends Packet> T await(Class<T> type, Predicate<T> match) throws IOException {
            while (true) {
                Packet packet = Packet.read(in);
                if (packet == null) {
                    return null;
                }
                if (type.isInstance(packet) && match.test(type.cast(packet))) {
                    return type.cast(packet);
                }
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    @BeforeAll
    static void start() throws Exception {
        dir = Files.createTempDirectory("server").toFile();
        Files.write(new File(dir, "server.properties").toPath(), "server-port=0\nlevel-seed=1\nnogui=true\n".getBytes());
        server = MinecraftServer.start(dir, true);
        port = ServerConfig.getServerSocket(server.serverConfig).getLocalPort();
    }

    @AfterAll
    static void stop() throws Exception {
        server._4e9doDH1KSK02j5KiH971S3q4D0KACFejPc4c839KoX5457iW3Fv7hK8vFiw = true;
        server.serverThread.join(10000);
    }

    @Test
    void chatAndStringPacketsReachEveryPlayer() throws Exception {
        try (Client alice = new Client("alice"); Client bob = new Client("bob")) {
            alice.send(new PacketChat("hello"));
            assertNotNull(bob.await(PacketChat.class, p -> p.message.equals("<alice> hello")));
            assertNotNull(alice.await(PacketChat.class, p -> p.message.equals("<alice> hello")));
            bob.send(new StringPacket("ping"));
            assertNotNull(alice.await(StringPacket.class, p -> p.text.equals("ping")));
            assertNotNull(bob.await(StringPacket.class, p -> p.text.equals("ping")));
        }
    }

    @Test
    void verifiedChatIsHandledAndUnverifiedChatDisconnects() throws Exception {
        SignedPacketTest.loadOwnPair();
        try (Client dave = new Client("dave"); Client eve = new Client("eve")) {
            RsaKeys.privateKey = RsaKeys.parsePrivateKey(SignedPacketTest.ownPrivate);
            dave.send(new ChatVerifyPacket("signed", 1));
            assertNotNull(eve.await(PacketChat.class, p -> p.message.equals("<dave> signed")));
            RsaKeys.privateKey = RsaKeys.parsePrivateKey(SignedPacketTest.otherPrivate);
            eve.send(new ChatVerifyPacket("forged", 1));
            assertNotNull(eve.await(PacketChat.class, p -> p.message.equals("seclogin::chat_verify FAIL")));
            assertNull(eve.await(Packet.class, p -> false), "the connection ends");
            assertTrue(server.playerList.players.stream().noneMatch(p -> p.player.username.equals("eve")));
        } finally {
            SignedPacketTest.restoreServerKey();
        }
    }

    @Test
    void filesInsideTheBaseComeIn1024ByteSlicesWithTheirCrc() throws Exception {
        File base = new File(dir, "files");
        base.mkdirs();
        byte[] content = new byte[2500];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte)(i * 7);
        }
        Files.write(new File(base, "data.bin").toPath(), content);
        Files.write(new File(dir, "secret.txt").toPath(), new byte[] {1});
        FileStore saved = FileStore.instance;
        FileStore.instance = new FileStore(base.toPath());
        try (Client frank = new Client("frank")) {
            frank.send(new FilePacket("sub/../data.bin"));
            byte[] received = new byte[3 * 1024];
            for (int chunk = 0; chunk < 3; chunk++) {
                FileChunkPacket slice = frank.await(FileChunkPacket.class, p -> true);
                assertEquals(chunk, slice.chunk);
                assertEquals(2500, slice.length);
                CRC32 crc = new CRC32();
                crc.update(slice.slice, 0, 1024);
                assertEquals((int)crc.getValue(), slice.crc);
                System.arraycopy(slice.slice, 0, received, chunk * 1024, 1024);
            }
            assertArrayEquals(content, Arrays.copyOf(received, 2500));
            for (String path : new String[] {"../secret.txt", "missing.bin", new File(dir, "secret.txt").getAbsolutePath()}) {
                frank.send(new FilePacket(path));
                assertEquals(-1, frank.await(FileChunkPacket.class, p -> true).length, path);
            }
        } finally {
            FileStore.instance = saved;
        }
    }
}
