/*
 * Sends an entity id with a level; the receiver fills an empty packet through readData, then
 * handle passes it to the handler's entity method.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityPacket extends Packet {
    public int entityId;
    public int level;

    public EntityPacket() {
    }

    public EntityPacket(Entity entity, int level) {
        this.entityId = entity.id;
        this.level = level;
    }

    @Override
    public void readData(DataInputStream dataInputStream) throws IOException {
        this.entityId = dataInputStream.readInt();
        // readByte sign-extends, so a level above 127 comes back negative; for example, 200
        // arrives as -56.
        this.level = dataInputStream.readByte();
    }

    @Override
    public void writeData(DataOutputStream dataOutputStream) throws IOException {
        // Order must mirror readData(): the int first, then the byte.
        dataOutputStream.writeInt(this.entityId);
        dataOutputStream.writeByte(this.level);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleEntity(this);
    }

    @Override
    public int getSize() {
        // Four bytes for the int plus one for the level byte.
        return 5;
    }
}
