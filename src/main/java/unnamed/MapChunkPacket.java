package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MapChunkPacket extends Packet {

    public MapChunkPacket() {
        isBulk = true;
    }

    public MapChunkPacket(int i, int j, short[] ai, int k, World iblockaccess) {
        isBulk = true;
        chunkX = i;
        chunkZ = j;
        blockCount = k;
        blockIds = new short[k];
        metadata = new byte[k];
        lightData = new byte[k];
        ChunkHolder chunk = iblockaccess.getChunkHolder(i, j);
        for (int l = 0; l < k; l++) {
            // each entry packs two 4-bit coordinates and one 8-bit coordinate
            int i1 = ai[l] >> 12 & 0xf;
            int j1 = ai[l] >> 8 & 0xf;
            int k1 = ai[l] & 0xff;
            blockIds[l] = ai[l];
            // For example, entry 0x3A40 unpacks to 3, 10 and 64. The 8-bit value is passed second
            // to the chunk accessors.
            metadata[l] = (byte) chunk.getMetadata(i1, k1, j1);
            lightData[l] = (byte) chunk.getBlockId(i1, k1, j1);
        }

    }

    @Override
    public void readData(DataInputStream datainputstream)
            throws IOException {
        chunkX = datainputstream.readInt();
        chunkZ = datainputstream.readInt();
        // The mask reads the count as unsigned, from 0 to 65535, matching the 16-bit cast in
        // writeData.
        blockCount = datainputstream.readShort() & 0xffff;
        blockIds = new short[blockCount];
        metadata = new byte[blockCount];
        lightData = new byte[blockCount];
        for (int i = 0; i < blockCount; i++) {
            blockIds[i] = datainputstream.readShort();
        }

        // These reads must follow writeData's order: all positions, then all metadata, then all id
        // bytes.
        datainputstream.readFully(metadata);
        datainputstream.readFully(lightData);
        Log.debug("Received packet52");
    }

    @Override
    public void writeData(DataOutputStream dataoutputstream)
            throws IOException {
        dataoutputstream.writeInt(chunkX);
        dataoutputstream.writeInt(chunkZ);
        dataoutputstream.writeShort((short) blockCount);
        for (int i = 0; i < blockCount; i++) {
            dataoutputstream.writeShort(blockIds[i]);
        }

        dataoutputstream.write(metadata);
        dataoutputstream.write(lightData);
    }

    @Override
    public void handle(StubHandler r) {
        r.handleMapChunk(this);
    }

    @Override
    public int getSize() {
        // Two ints and a short make 10 bytes, and each entry adds 4, so 3 entries give 22.
        return 10 + blockCount * 4;
    }

    public int chunkX;
    public int chunkZ;
    public short[] blockIds;
    public byte[] metadata;
    /** Each changed block's id. */
    public byte[] lightData;
    public int blockCount;
}
