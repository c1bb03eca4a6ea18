/*
 * Tests NetworkConnection over a loopback socket pair. Received packets reach the handler only
 * when tick runs; end of stream, idle time and an oversized send buffer each disconnect with a
 * reason; and the write thread mixes urgent and bulk packets in a set order. connect builds a new
 * listener, client and connection before each test, and close tears them down afterwards. The
 * anonymous handler records dispatched packets and disconnect reasons into two lists that the
 * tests read. Two tests hold the connection's private queue lock, reached by reflection, to
 * control when the write thread can take packets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.management.ManagementFactory;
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
    final List<Packet> handled = new ArrayList<>();
    final List<String> reasons = new ArrayList<>();
    ServerSocket listener;
    Socket client;
    NetworkConnection connection;

    @BeforeEach
    void connect() throws Exception {
        // Port 0 picks any free port, and a backlog of one is enough for the single client.
        listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
        // The connection wraps the accepted server side, and the client socket plays the remote
        // peer.
        connection = new NetworkConnection(listener.accept(), "test", new StubHandler() {
            public void dispatch(Packet packet) { handled.add(packet); }
            public void onDisconnect(String reason) { reasons.add(reason); }
        });
    }

    @AfterEach
    void close() throws Exception {
        connection.close("over");
        client.close();
        listener.close();
    }

    /** The queue lock, held so that the write thread takes nothing until everything is queued. */
    Object queueLock() throws Exception {
        Field lock = NetworkConnection.class.getDeclaredField("queueLock");
        lock.setAccessible(true);
        return lock.get(connection);
    }

    @Test
    void packetsAreHandledOnTickAndEndOfStreamCloses() throws Exception {
        Packet.write(new PacketChunkPos(3, 4), new DataOutputStream(client.getOutputStream()));
        // Shutting down output gives the reader end of stream after the one packet.
        client.shutdownOutput();
        // Polls up to 400 times 25 ms apart, about ten seconds, and ticks each time because
        // handling and the disconnect callback run on tick.
        for (int i = 0; i < 400 && reasons.isEmpty(); i++) {
            Thread.sleep(25);
            connection.tick();
        }
        // PacketChunkPos(3, 4) reads back with 4 in collectorEntityId.
        assertEquals(4, ((PacketChunkPos)handled.get(0)).collectorEntityId);
        assertEquals(List.of("End of stream"), reasons, "reported after the packets are handled");
    }

    @Test
    void urgentGoesFirstAndBulkWaitsFiftyUrgentPasses() throws Exception {
        Object lock = queueLock();
        synchronized (lock) {
            // While the lock is held the write thread cannot take these 53 AmountPackets, which go
            // out as urgent packets.
            for (int i = 1; i <= 53; i++) {
                connection.send(new AmountPacket(i));
            }
            // The write thread waits on the lock to take an urgent packet (the bulk queue is still
            // empty), so its pass starts with the urgent queue full and the bulk packets queued.
            long writer = NetworkConnection.getWriteThread(connection).getId();
            // Spins until the thread MXBean shows the writer blocked on this very lock, matched by
            // identity hash, so the bulk packets are queued only once the writer is waiting.
            while (ManagementFactory.getThreadMXBean().getThreadInfo(writer).getLockInfo() == null
                    || ManagementFactory.getThreadMXBean().getThreadInfo(writer).getLockInfo().getIdentityHashCode() != System.identityHashCode(lock)) {
                Thread.sleep(1);
            }
            // The bulk packets are BlockChangePackets tagged -1 and -2 through posX.
            for (int bulk = -1; bulk >= -2; bulk--) {
                BlockChangePacket packet = new BlockChangePacket();
                packet.posX = bulk;
                connection.send(packet);
            }
        }
        DataInputStream in = new DataInputStream(client.getInputStream());
        List<Integer> order = new ArrayList<>();
        // 55 reads: 53 urgent packets and 2 bulk packets.
        for (int i = 0; i < 55; i++) {
            Packet p = Packet.read(in);
            order.add(p instanceof AmountPacket ? ((AmountPacket)p).entityId : ((BlockChangePacket)p).posX);
        }
        // One bulk packet goes out right after the first urgent one. After it, urgent 2 through 52
        // are sent before -2, and 53 comes last.
        assertEquals(List.of(1, -1, 2), order.subList(0, 3));
        assertEquals(List.of(51, 52, -2, 53), order.subList(51, 55));
    }

    @Test
    void sendBufferPastOneMebibyteCloses() throws Exception {
        synchronized (queueLock()) {
            // A Chunk that reports a size of 1048576 is queued while the writer is held off, so
            // the tick finds it still queued and disconnects with the overflow reason.
            connection.send(new Chunk(1) {
                public int getSize() { return 1048576; }
            });
            connection.tick();
        }
        assertEquals(List.of("Send buffer overflow"), reasons);
    }

    @Test
    void twelveHundredIdleTicksPassAndTheNextTimesOut() {
        // 1200 ticks with nothing received keep the connection open; the 1201st disconnects with
        // Timed out.
        for (int i = 0; i < 1200; i++) {
            connection.tick();
        }
        assertTrue(reasons.isEmpty());
        connection.tick();
        assertEquals(List.of("Timed out"), reasons);
    }
}
