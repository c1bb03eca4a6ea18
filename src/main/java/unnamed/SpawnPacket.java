/*
 * Announces a mob by its id, the simple name of its class, its position in 1/32 block and its
 * rotation in 1/256 turn. PlayerSpawnPacket adds a name to these fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Announces a mob: its id, its kind (the entity's class name), position in 1/32 block and
 * rotation in 1/256 turn.
 */
public class SpawnPacket extends Packet {
    public int entityId;
    public String type = "";
    public int x;
    public int y;
    public int z;
    public byte yaw;
    public byte pitch;

    public SpawnPacket() {
    }

    public SpawnPacket(Entity entity) {
        this.entityId = entity.id;
        // Only the simple name is sent, so classes with the same simple name in different packages
        // look the same here.
        this.type = entity.getClass().getSimpleName();
        // Flooring rounds toward negative infinity, so x = 10.5 gives 336 and x = -0.01 gives -1.
        this.x = MathUtil.floor(entity.x * 32.0D);
        this.y = MathUtil.floor(entity.y * 32.0D);
        this.z = MathUtil.floor(entity.z * 32.0D);
        // Degrees to 1/256 turns: 90 gives 64, 270 gives 192, which the byte cast turns into -64,
        // and 360 wraps to 0.
        this.yaw = (byte)(entity.yaw * 256.0F / 360.0F);
        this.pitch = (byte)(entity.pitch * 256.0F / 360.0F);
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        this.entityId = in.readInt();
        this.type = in.readUTF();
        this.x = in.readInt();
        this.y = in.readInt();
        this.z = in.readInt();
        this.yaw = in.readByte();
        this.pitch = in.readByte();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(this.entityId);
        out.writeUTF(this.type);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeInt(this.z);
        out.writeByte(this.yaw);
        out.writeByte(this.pitch);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleSpawn(this);
    }

    @Override
    public int getSize() {
        // Four ints, the 2-byte UTF length and two rotation bytes: 16 + 2 + 2 = 20, plus one byte
        // per char of the type name.
        return 20 + this.type.length();
    }
}
