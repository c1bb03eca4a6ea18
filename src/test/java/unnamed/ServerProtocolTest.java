package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;
import java.util.zip.CRC32;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Chat, signed messages and file download on a started server, with clients on loopback. */
class ServerProtocolTest {
    static MinecraftServer server;
    static File dir;

    static class Client extends Socket {
        final DataInputStream in = new DataInputStream(getInputStream());

        Client(String name) throws Exception {
            super(InetAddress.getLoopbackAddress(), ServerConfig.getServerSocket(server.serverConfig).getLocalPort());
            setSoTimeout(15000);
            send(new PacketChat(name));
            for (int i = 0; i < 400 && new ArrayList<>(server.playerList.players).stream().noneMatch(p -> p.player.username.equals(name)); i++) {
                Thread.sleep(25);
            }
        }

        void send(Packet packet) throws IOException {
            Packet.write(packet, new DataOutputStream(getOutputStream()));
        }

        /** Skips what else the server sends until a packet matches; null at the end of the stream. */
        <T extends Packet> T await(Class<T> type, Predicate<T> match) throws IOException {
            for (Packet p; (p = Packet.read(in)) != null; ) {
                if (type.isInstance(p) && match.test(type.cast(p))) {
                    return type.cast(p);
                }
            }
            return null;
        }
    }

    @BeforeAll
    static void start() throws Exception {
        dir = Files.createTempDirectory("server").toFile();
        Files.write(new File(dir, "server.properties").toPath(), "server-port=0\nlevel-seed=1\n".getBytes());
        server = MinecraftServer.start(dir, true);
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
            bob.send(new StringPacket("ping"));
            assertNotNull(alice.await(StringPacket.class, p -> p.text.equals("ping")));
        }
    }

    static String privateText(KeyPair pair) {
        return Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
    }

    @Test
    void signedPacketsVerifyAndUnverifiedChatDisconnects() throws Exception {
        String serverKey = RsaKeys.publicKeyText;
        assertNotNull(RsaKeys.publicKey, "the key the code holds parses");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair own = generator.generateKeyPair();
        String other = privateText(generator.generateKeyPair());
        RsaKeys.publicKeyText = Base64.getEncoder().encodeToString(own.getPublic().getEncoded());
        RsaKeys.loadPublicKey();
        try (Client dave = new Client("dave"); Client eve = new Client("eve")) {
            RsaKeys.privateKey = RsaKeys.parsePrivateKey(privateText(own));
            assertTrue(((VerifyPacket)PacketRoundTripTest.roundTrip(new VerifyPacket("k", "v", 7, 3))).loaded);
            dave.send(new ChatVerifyPacket("signed", 1));
            assertNotNull(eve.await(PacketChat.class, p -> p.message.equals("<dave> signed")));
            RsaKeys.privateKey = RsaKeys.parsePrivateKey(other);
            assertFalse(((VerifyPacket)PacketRoundTripTest.roundTrip(new VerifyPacket("k", "v", 7, 3))).loaded);
            eve.send(new ChatVerifyPacket("forged", 1));
            assertNotNull(eve.await(PacketChat.class, p -> p.message.equals("seclogin::chat_verify FAIL")));
            assertNull(eve.await(Packet.class, p -> false), "then the connection ends");
        } finally {
            RsaKeys.publicKeyText = serverKey;
            RsaKeys.loadPublicKey();
            RsaKeys.privateKey = null;
        }
    }

    @Test
    void skinsComeIn1024ByteSlicesWithTheirCrcAndAreCached() throws Exception {
        File skins = new File("skins");
        skins.mkdirs();
        File skin = new File(skins, "frank.png");
        byte[] content = new byte[2500];
        Arrays.fill(content, 1000, 2500, (byte)7);
        Files.write(skin.toPath(), content);
        try (Socket early = new Socket(InetAddress.getLoopbackAddress(), ServerConfig.getServerSocket(server.serverConfig).getLocalPort())) {
            early.setSoTimeout(15000);
            Packet.write(new FilePacket("frank"), new DataOutputStream(early.getOutputStream()));
            assertEquals(-1, early.getInputStream().read(), "asked before its name: the connection closes, the server runs on");
        }
        try (Client frank = new Client("frank")) {
            for (String name : new String[] {"frank", "\u0001frank"}) {
                frank.send(new FilePacket(name));
                byte[] received = new byte[3 * 1024];
                for (int chunk = 0; chunk < 3; chunk++) {
                    FileChunkPacket slice = frank.await(FileChunkPacket.class, p -> true);
                    assertEquals(java.util.List.of(chunk, 2500), java.util.List.of(slice.chunk, slice.length));
                    CRC32 crc = new CRC32();
                    crc.update(slice.slice);
                    assertEquals((int)crc.getValue(), slice.crc);
                    System.arraycopy(slice.slice, 0, received, chunk * 1024, 1024);
                }
                assertArrayEquals(content, Arrays.copyOf(received, 2500));
                skin.delete(); // the second request is served from the cache
            }
            for (String path : new String[] {"../pom", "nobody"}) {
                frank.send(new FilePacket(path));
                assertEquals(-1, frank.await(FileChunkPacket.class, p -> true).length, path);
            }
            frank.send(new PacketChat("still here"));
            assertNotNull(frank.await(PacketChat.class, p -> p.message.equals("<frank> still here")));
        } finally {
            skin.delete();
            skins.delete();
        }
    }
}
