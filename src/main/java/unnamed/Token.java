package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Token extends Packet {
    public int userId;
    public int flags;
    public int timestamp;
    public byte[] data;
    public Payload payload;

    public Token() {
        this.isBulk = true;
    }

    public Token(int userId, int flags, int timestamp, ParticleOptions options) {
        this.isBulk = true;
        this.userId = userId;
        this.flags = flags;
        this.timestamp = timestamp;
        this.payload = new Payload();
        options.attach(this.payload);

        try {
            // If serializing fails, the exception is only printed and data stays null.
            this.data = Serializer.serialize(this.payload);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void readData(DataInputStream stream) throws IOException {
        this.userId = stream.readInt();
        // Flags travel as a signed 16-bit short, so values above 32767 come back negative.
        this.flags = stream.readShort();
        this.timestamp = stream.readInt();
        // The length is read unsigned, giving 0 to 65535 bytes.
        this.data = new byte[stream.readShort() & 0xffff];
        stream.readFully(this.data);
        this.payload = Serializer.deserialize(this.data);
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException {
        stream.writeInt(this.userId);
        stream.writeShort(this.flags);
        stream.writeInt(this.timestamp);
        stream.writeShort(this.data.length);
        stream.write(this.data);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleToken(this);
    }

    @Override
    public int getSize() {
        // Fixed fields take 4 + 2 + 4 = 10 bytes, plus 2 for the length prefix.
        return this.data.length + 2 + 10;
    }
}
