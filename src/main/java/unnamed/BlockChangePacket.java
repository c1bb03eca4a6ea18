/*
 * Describes one block change at a position. The world constructor samples the block id and data
 * there, writeData serialises the fields, readData restores them in the same order, and handle
 * hands the packet to handleBlockChange. Both constructors set isBulk.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BlockChangePacket extends Packet {
    public int posX;
    public int posY;
    public int posZ;
    public int blockType;
    public int metadata;

    public BlockChangePacket() {
        this.isBulk = true;
    }

    public BlockChangePacket(int x, int y, int z, World world) {
        this.isBulk = true;

        posX = x;
        posY = y;
        posZ = z;
        blockType = world.getBlockId(x, y, z);
        metadata = world.getBlockData(x, y, z);
    }

    @Override
    public void readData(DataInputStream data) throws IOException {
        this.posX = data.readInt();
        // posY, blockType and metadata travel as one byte each, so write keeps only the low eight
        // bits. read returns -1 at end of stream.
        this.posY = data.read();
        this.posZ = data.readInt();
        this.blockType = data.read();
        this.metadata = data.read();
        Log.debug("Received packet53, metadata: " + this.metadata);
    }

    @Override
    public void writeData(DataOutputStream data) throws IOException {
        data.writeInt(this.posX);
        data.write(this.posY);
        data.writeInt(this.posZ);
        data.write(this.blockType);
        data.write(this.metadata);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleBlockChange(this);
    }

    @Override
    public int getSize() {
        // Two four-byte ints plus three single bytes: 4 + 4 + 3 = 11.
        return 11;
    }
}
