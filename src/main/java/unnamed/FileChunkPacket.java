package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Sends one 1024-byte slice of the skin of the player named by name, picked by the chunk index.
 */
public class FileChunkPacket extends Packet {
    public String name;
    public int chunk;
    private byte[] data;
    /** Filled on read: the file's length (-1 when there is no data), the CRC and the slice. */
    public int length = -1;
    public int crc;
    public byte[] slice;

    public FileChunkPacket() {
    }

    public FileChunkPacket(String name, int chunk) {
        this.name = name;
        this.chunk = chunk;
        this.data = SkinCache.instance.getSkinBytes(this.name);
    }

    @Override
    public void readData(DataInputStream stream) throws IOException {
        this.length = stream.readInt();
        if (this.length != -1) {
            this.name = stream.readUTF();
            this.chunk = stream.readInt();
            this.crc = stream.readInt();
            this.slice = new byte[1024];
            stream.readFully(this.slice);
        }
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException {
        if (this.data == null) {
            // A length of -1 with nothing after it marks that there is no data.
            stream.writeInt(-1);
        } else {
            byte[] buffer = new byte[1024];
            int offset = this.chunk * 1024;
            int sliceLength = 1024;
            // Data length 2500 with chunk 2 gives offset 2048 and length 452; the chunk index must
            // keep offset below the data length.
            if (offset + 1024 > this.data.length) {
                sliceLength = this.data.length - offset;
            }

            System.arraycopy(this.data, this.chunk * 1024, buffer, 0, sliceLength);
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
    public void handle(StubHandler handler) {
    }

    @Override
    public int getSize() {
        // One 1024-byte slice goes out, however long the file is.
        return this.data == null ? 4 : 8 + this.name.length() + 1024;
    }
}
