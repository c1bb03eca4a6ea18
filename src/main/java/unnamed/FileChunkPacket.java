package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Sends one 1024-byte slice of the bytes encoded from name, picked by the chunk index.
 */
public class FileChunkPacket extends Packet {
    public String name;
    public int chunk;
    private byte[] data;

    public FileChunkPacket() {
    }

    public FileChunkPacket(String name, int chunk) {
        this.name = name;
        this.chunk = chunk;
        this.data = StringCodec.Bytes.encode(this.name);
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        if (this.data == null) {
            // A length of -1 with nothing after it marks that there is no data.
            stream.writeInt(-1);
        } else {
            byte[] buffer = new byte[1024];
            int offset = this.chunk * 1024;
            int length = 1024;
            // Data length 2500 with chunk 2 gives offset 2048 and length 452; the chunk index must
            // keep offset below the data length.
            if (offset + 1024 > this.data.length) {
                length = this.data.length - offset;
            }

            System.arraycopy(this.data, this.chunk * 1024, buffer, 0, length);
            Checksum checksum = new CRC32();
            // The CRC covers all 1024 bytes, including the zero padding after a short last chunk.
            checksum.update(buffer, 0, 1024);
            stream.writeInt(this.data.length);
            stream.writeUTF(this.name);
            stream.writeInt(this.chunk);
            stream.writeInt((int)checksum.getValue());
            stream.write(buffer);
        }

    }

    @Override
    public void accept(StubHandler handler) {
    }

    @Override
    public int getSize() {
        return this.data == null ? 4 : 8 + this.name.length() + this.data.length;
    }
}
