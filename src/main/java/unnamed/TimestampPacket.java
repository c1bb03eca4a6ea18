package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TimestampPacket extends NetPacket {
    public long timestamp;

    public TimestampPacket() {
    }

    public TimestampPacket(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void read(DataInputStream dataInputStream) throws IOException {
        // The payload is one 8-byte long; write must emit exactly that so later reads stay
        // aligned.
        this.timestamp = dataInputStream.readLong();
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeLong(this.timestamp);
    }

    @Override
    public void accept(PacketVisitor packetVisitor) {
        packetVisitor.sendPsi(this);
    }

    @Override
    public int getPacketId() {
        return 8;
    }
}
