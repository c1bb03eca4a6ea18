/*
 * Moves an entity by signed byte deltas in 1/32 block. The range -128 to 127 limits one packet to
 * just under 4 blocks per axis.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Moves an entity by byte deltas in 1/32 block.
 */
public class RelativeMovePacket extends Chunk {
    public byte dx;
    public byte dy;
    public byte dz;

    public RelativeMovePacket() {
    }

    public RelativeMovePacket(int entityId, byte dx, byte dy, byte dz) {
        super(entityId);
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /**
     * Reads in the same order writeData writes; subclasses read their fields after this.
     */
    @Override
    public void readData(DataInputStream in) throws IOException {
        super.readData(in);
        this.dx = in.readByte();
        this.dy = in.readByte();
        this.dz = in.readByte();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        super.writeData(out);
        out.writeByte(this.dx);
        out.writeByte(this.dy);
        out.writeByte(this.dz);
    }

    @Override
    public int getSize() {
        // A fixed count that RelativeMoveLookPacket builds its 9 on.
        return 7;
    }
}
