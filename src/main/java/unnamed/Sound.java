/*
 * Moves an entity to an absolute position, for moves that byte deltas cannot hold. Coordinates are
 * ints in 1/32 block, so 10.5 blocks is sent as 336. readData reads the fields in the order
 * writeData writes them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Puts an entity at an absolute position (1/32 block) and rotation (1/256 turn); EntityTracker
 * sends it when a move does not fit in byte deltas.
 */
public class Sound extends Packet {
    public int entityId;
    public int x;
    public int y;
    public int z;
    public byte yaw;
    public byte pitch;

    public Sound() {
    }

    public Sound(int entityId, int x, int y, int z, byte yaw, byte pitch) {
        this.entityId = entityId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        this.entityId = in.readInt();
        this.x = in.readInt();
        this.y = in.readInt();
        this.z = in.readInt();
        this.yaw = in.readByte();
        this.pitch = in.readByte();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(this.entityId);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeInt(this.z);
        out.writeByte(this.yaw);
        out.writeByte(this.pitch);
    }

    @Override
    public void handle(StubHandler handler) {
        // Although the class is named for sounds, it goes to handleSound.
        handler.handleSound(this);
    }

    @Override
    public int getSize() {
        // Four ints of 4 bytes plus the yaw and pitch bytes: 16 + 2 = 18.
        return 18;
    }
}
