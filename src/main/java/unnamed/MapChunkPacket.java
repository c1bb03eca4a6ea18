/*
 * Carries a batch of block changes inside one chunk as three parallel arrays: packed positions,
 * metadata bytes and block id bytes. The world-based constructor fills them from the chunk's
 * current contents. writeData serializes the chunk coordinates, a count and then each array in
 * turn, and readData rebuilds the arrays in that same order. handle passes the packet to the
 * handler's map-chunk callback.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MapChunkPacket extends Packet {

    public MapChunkPacket() {
        isBulk = true;
    }

    public MapChunkPacket(int cx, int cz, short[] changes, int count, World world) {
        isBulk = true;
        chunkX = cx;
        chunkZ = cz;
        blockCount = count;
        positions = new short[count];
        metadata = new byte[count];
        blockIds = new byte[count];
        ChunkHolder chunk = world.getChunkHolder(cx, cz);
        for (int index = 0; index < count; index++) {
            // each entry packs two 4-bit coordinates and one 8-bit coordinate
            int x = changes[index] >> 12 & 0xf;
            int z = changes[index] >> 8 & 0xf;
            int y = changes[index] & 0xff;
            positions[index] = changes[index];
            metadata[index] = (byte) chunk.getMetadata(x, y, z);
            blockIds[index] = (byte) chunk.getBlockId(x, y, z);
        }

    }

    @Override
    public void readData(DataInputStream in)
            throws IOException {
        chunkX = in.readInt();
        chunkZ = in.readInt();
        // Masking reads the count as unsigned (0 to 65535), so a count such as 40000 does not turn
        // negative and break the array sizes.
        blockCount = in.readShort() & 0xffff;
        positions = new short[blockCount];
        metadata = new byte[blockCount];
        blockIds = new byte[blockCount];
        for (int i = 0; i < blockCount; i++) {
            positions[i] = in.readShort();
        }

        // These reads must follow writeData's order: all positions, then all metadata, then all id
        // bytes.
        in.readFully(metadata);
        in.readFully(blockIds);
        Log.debug("Received packet52");
    }

    @Override
    public void writeData(DataOutputStream out)
            throws IOException {
        out.writeInt(chunkX);
        out.writeInt(chunkZ);
        out.writeShort((short) blockCount);
        for (int i = 0; i < blockCount; i++) {
            out.writeShort(positions[i]);
        }

        out.write(metadata);
        out.write(blockIds);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleMapChunk(this);
    }

    @Override
    public int getSize() {
        // Two ints and a short make up the 10-byte header, and each entry adds a 2-byte position
        // plus one metadata byte and one id byte. Three changes give 10 + 12 = 22 bytes.
        return 10 + blockCount * 4;
    }

    public int chunkX;
    public int chunkZ;
    public short[] positions;
    public byte[] metadata;
    /** Each changed block's id. */
    public byte[] blockIds;
    public int blockCount;
}
