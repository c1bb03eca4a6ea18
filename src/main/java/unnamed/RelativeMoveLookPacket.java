/*
 * Adds yaw and pitch after RelativeMovePacket's fields. It has its own entry in Packet's table, so
 * getId gives it its own id and the receiver builds this class.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Moves an entity by byte deltas and sets its rotation in 1/256 turns.
 */
public class RelativeMoveLookPacket extends RelativeMovePacket {
    public byte yaw;
    public byte pitch;

    public RelativeMoveLookPacket() {
    }

    public RelativeMoveLookPacket(int entityId, byte dx, byte dy, byte dz, byte yaw, byte pitch) {
        super(entityId, dx, dy, dz);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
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
        // RelativeMovePacket's 7 plus the yaw and pitch bytes.
        return 9;
    }
}
