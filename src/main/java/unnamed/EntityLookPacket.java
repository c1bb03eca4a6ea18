/*
 * Adds a yaw byte and a pitch byte to the entity-id packet. Read and write call the parent first,
 * so the id goes ahead of the two angles on the wire.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Sets an entity's rotation in 1/256 turns.
 */
public class EntityLookPacket extends Chunk {
    public byte yaw;
    public byte pitch;

    public EntityLookPacket() {
    }

    public EntityLookPacket(int entityId, byte yaw, byte pitch) {
        super(entityId);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        // This must come first to match writeData's order; if it were swapped, the id bytes would
        // be taken as angles.
        super.readData(in);
        this.yaw = in.readByte();
        this.pitch = in.readByte();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        super.writeData(out);
        out.writeByte(this.yaw);
        out.writeByte(this.pitch);
    }

    @Override
    public int getSize() {
        // 6 is the inherited 4-byte id plus one byte each for yaw and pitch.
        return 6;
    }
}
