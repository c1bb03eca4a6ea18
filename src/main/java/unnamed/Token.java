/*
 * Carries block coordinates with options serialized into a byte array, marked as bulk. The array
 * is built from a Payload on construction and turned back into a Payload on read, and the packet
 * then goes to the handler's token callback.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Token extends Packet {
    public int x;
    public int y;
    public int z;
    public byte[] data;
    public Payload payload;

    public Token() {
        this.isBulk = true;
    }

    public Token(int x, int y, int z, ParticleOptions options) {
        this.isBulk = true;
        this.x = x;
        this.y = y;
        this.z = z;
        this.payload = new Payload();
        // The options write themselves into the fresh payload before it is serialized to bytes.
        options.writeNbt(this.payload);

        try {
            this.data = Serializer.serialize(this.payload);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void readData(DataInputStream stream) throws IOException {
        this.x = stream.readInt();
        // y travels as a signed 16-bit short, so values above 32767 come back negative.
        this.y = stream.readShort();
        this.z = stream.readInt();
        // The length prefix is read unsigned, allowing up to 65535 bytes.
        this.data = new byte[stream.readShort() & 0xffff];
        stream.readFully(this.data);
        this.payload = Serializer.deserialize(this.data);
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException {
        stream.writeInt(this.x);
        stream.writeShort(this.y);
        stream.writeInt(this.z);
        stream.writeShort(this.data.length);
        stream.write(this.data);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleToken(this);
    }

    @Override
    public int getSize() {
        // Ten bytes of coordinates (int, short, int) and the two-byte length prefix, plus the
        // data.
        return this.data.length + 2 + 10;
    }
}
