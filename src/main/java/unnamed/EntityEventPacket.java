/*
 * Announces an entity with a type code. The constructor turns its position into fixed-point
 * integers in 1/32 block. writeData sends the id, a type byte and three ints, and readData reads
 * them back in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Announces an object entity with a type code (EntityTracker sends 1 and 10 to 12) at its
 * position in 1/32 block.
 */
public class EntityEventPacket extends Packet {
    public int entityId;
    public int type;
    public int x;
    public int y;
    public int z;

    public EntityEventPacket() {
    }

    public EntityEventPacket(Entity entity, int type) {
        this.entityId = entity.id;
        this.type = type;
        // Takes the floor of coordinate times 32, so 1.5 becomes 48 and -0.01 becomes -1.
        this.x = MathUtil.floor(entity.x * 32.0D);
        this.y = MathUtil.floor(entity.y * 32.0D);
        this.z = MathUtil.floor(entity.z * 32.0D);
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        this.entityId = in.readInt();
        // The type goes as one signed byte, so a code above 127 comes back negative.
        this.type = in.readByte();
        this.x = in.readInt();
        this.y = in.readInt();
        this.z = in.readInt();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(this.entityId);
        out.writeByte(this.type);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeInt(this.z);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.dispatch(this);
    }

    @Override
    public int getSize() {
        // 17 is the 4-byte id, the type byte and three 4-byte coordinates.
        return 17;
    }
}
