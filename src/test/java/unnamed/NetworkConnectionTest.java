package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NetworkConnectionTest {

    static class Recorder extends StubHandler {
        final List<Packet> packets = new ArrayList<>();
        final List<String> reasons = new ArrayList<>();

        @Override
        public void dispatch(Packet packet) {
            packets.add(packet);
        }

        @Override
        public void onDisconnect(String reason) {
            reasons.add(reason);
        }
    }

    ServerSocket listener;
    Socket client;
    NetworkConnection connection;
    Recorder handler = new Recorder();

    @BeforeEach
    void connect() throws Exception {
        listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
        connection = new NetworkConnection(listener.accept(), "test", handler);
    }

    @AfterEach
    void close() throws Exception {
        connection.close("test over");
        client.close();
        listener.close();
    }

    void tickUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            connection.tick();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void receivedPacketsReachTheHandlerOnTickAndEndOfStreamCloses() throws Exception {
        Packet.write(new PacketChunkPos(3, 4), new DataOutputStream(client.getOutputStream()));
        Thread.sleep(100);
        assertTrue(handler.packets.isEmpty(), "nothing is handled before tick");
        tickUntil(() -> !handler.packets.isEmpty());
        assertEquals(4, ((PacketChunkPos)handler.packets.get(0)).chunkZ);
        client.shutdownOutput();
        tickUntil(() -> !handler.reasons.isEmpty());
        assertEquals("End of stream", handler.reasons.get(0));
    }

    /** Holds the queue lock so that everything is queued before the write thread takes any of it. */
    void sendHeld(Packet... packets) throws Exception {
        Field lock = NetworkConnection.class.getDeclaredField("queueLock");
        lock.setAccessible(true);
        synchronized (lock.get(connection)) {
            for (Packet packet : packets) {
                connection.send(packet);
            }
        }
    }

    @Test
    void urgentGoesFirstAndBulkWaitsFiftyUrgentPasses() throws Exception {
        Packet[] packets = new Packet[57];
        BlockChangePacket bulkA = new BlockChangePacket();
        bulkA.posX = -1;
        BlockChangePacket bulkB = new BlockChangePacket();
        bulkB.posX = -2;
        packets[0] = bulkA;
        packets[1] = bulkB;
        for (int i = 0; i < 55; i++) {
            packets[i + 2] = new AmountPacket(i + 1);
        }
        sendHeld(packets);
        DataInputStream in = new DataInputStream(client.getInputStream());
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 57; i++) {
            Packet p = Packet.read(in);
            order.add(p instanceof AmountPacket ? ((AmountPacket)p).amount : ((BlockChangePacket)p).posX);
        }
        // U1, bulk A, then the countdown of 50 lets U2..U51 pass; on the pass of U52 it has run out.
        assertEquals(List.of(1, -1), order.subList(0, 2));
        assertEquals(List.of(51, 52, -2, 53), order.subList(51, 55));
    }

    @Test
    void sendBufferPastOneMebibyteCloses() throws Exception {
        Field lock = NetworkConnection.class.getDeclaredField("queueLock");
        lock.setAccessible(true);
        synchronized (lock.get(connection)) {
            connection.send(new Chunk(1) {
                @Override
                public int getSize() {
                    return 1048576;
                }
            });
            connection.tick();
        }
        assertEquals(List.of("Send buffer overflow"), handler.reasons);
    }

    @Test
    void twelveHundredIdleTicksAreAllowedAndTheNextTimesOut() {
        for (int i = 0; i < 1200; i++) {
            connection.tick();
        }
        assertTrue(handler.reasons.isEmpty());
        connection.tick();
        assertEquals(List.of("Timed out"), handler.reasons);
    }
}
