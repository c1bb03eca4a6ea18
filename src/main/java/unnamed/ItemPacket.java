/*
 * Carries an item id, count and damage value as a fixed five-byte message, and hands itself to the
 * handler's item callback.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ItemPacket extends Packet {
    public int itemId;
    public int count;
    public int damage;

    public ItemPacket() {
    }

    public ItemPacket(ItemStack stack, int count) {
        this.itemId = stack.id;
        this.count = count;
        this.damage = stack.damage;
        // A zero count goes out as one.
        if(count == 0) {
        	this.count = 1;
        }

    }

    @Override
    public void readData(DataInputStream stream) throws IOException {
        // Masking reads the id unsigned, from 0 to 65535.
        this.itemId = stream.readShort() & 0xffff;
        // The count comes back as a signed byte, so 200 returns as -56.
        this.count = stream.readByte();
        this.damage = stream.readShort();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException {
        stream.writeShort(this.itemId);
        stream.writeByte(this.count);
        stream.writeShort(this.damage);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleItem(this);
    }

    @Override
    public int getSize() {
        // Two bytes of id, one of count and two of damage.
        return 5;
    }
}
