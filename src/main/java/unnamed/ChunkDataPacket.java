/*
 * Carries a box of blocks in one bulk packet. The constructor populates every chunk column the box
 * touches, copies one id byte and then one data byte per block into data, and deflates that once
 * into compressed. writeData sends the corner, the three sizes and the compressed bytes. readData
 * reads them in the same order and inflates them into a buffer sized from the three sizes. getSize
 * counts the fixed header plus the compressed length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * A box of the world: its corner, its size, then every block id followed by every block's data,
 * x outermost and y innermost, deflated. A bulk packet.
 */
public class ChunkDataPacket extends Packet {
    public int x;
    public int y;
    public int z;
    public int sizeX;
    public int sizeY;
    public int sizeZ;
    /** Ids then data, one byte each per block. */
    public byte[] data;
    private byte[] compressed;

    public ChunkDataPacket() {
        this.isBulk = true;
    }

    public ChunkDataPacket(int x, int y, int z, int sizeX, int sizeY, int sizeZ, World world) {
        this.isBulk = true;
        this.x = x;
        this.y = y;
        this.z = z;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        int count = sizeX * sizeY * sizeZ;
        // Ids fill the first count bytes and data the next count, so block i's data sits at count
        // + i; a 16x128x16 box gives count 32768 and 65536 bytes.
        this.data = new byte[count * 2];
        // Both ends of the box are shifted by 4 to get chunk indices, so x 10 with sizeX 10 (last
        // block 19) spans chunks 0 and 1; all of them are populated before any block is read.
        for (int cx = x >> 4; cx <= (x + sizeX - 1) >> 4; cx++) {
            for (int cz = z >> 4; cz <= (z + sizeZ - 1) >> 4; cz++) {
                world.preparePopulated(cx, cz);
            }
        }
        int i = 0;
        // The x, z, y nesting makes y vary fastest.
        for (int bx = x; bx < x + sizeX; bx++) {
            for (int bz = z; bz < z + sizeZ; bz++) {
                for (int by = y; by < y + sizeY; by++) {
                    this.data[i] = (byte)world.getBlockId(bx, by, bz);
                    this.data[count + i++] = (byte)world.getBlockData(bx, by, bz);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(this.data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // One deflate call may not drain everything, so it loops in 4096-byte rounds, writing only
        // the count each round returns.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        this.compressed = out.toByteArray();
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        this.x = in.readInt();
        // y travels as a short and is sign-extended on read.
        this.y = in.readShort();
        this.z = in.readInt();
        // read returns the unsigned byte 0 to 255 that write sent.
        this.sizeX = in.read();
        this.sizeY = in.read();
        this.sizeZ = in.read();
        this.compressed = new byte[in.readInt()];
        in.readFully(this.compressed);
        // The buffer size is rebuilt from the received sizes, so the inflated bytes follow the
        // ids-then-data layout the sender used.
        this.data = new byte[this.sizeX * this.sizeY * this.sizeZ * 2];
        Inflater inflater = new Inflater();
        inflater.setInput(this.compressed);
        try {
            inflater.inflate(this.data);
        } catch (DataFormatException e) {
            throw new IOException("Bad compressed data", e);
        } finally {
            inflater.end();
        }
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(this.x);
        out.writeShort(this.y);
        out.writeInt(this.z);
        // Sizes go as one unsigned byte each, so up to 255; a 128-high column fits.
        out.write(this.sizeX);
        out.write(this.sizeY);
        out.write(this.sizeZ);
        out.writeInt(this.compressed.length);
        out.write(this.compressed);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.dispatch(this);
    }

    @Override
    public int getSize() {
        // 17 is x (4 bytes), y (2), z (4), three size bytes and the 4-byte compressed length.
        return 17 + this.compressed.length;
    }
}
