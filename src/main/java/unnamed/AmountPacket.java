/*
 * Carries one int entity id as a packet. readData and writeData move it as four bytes, which
 * matches getSize, and handle passes the packet to handleAmount.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class AmountPacket extends Packet {
    public int entityId;

    /**
     * entityId stays 0 until readData fills it.
     */
    public AmountPacket() {
    }

    public AmountPacket(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void readData(DataInputStream data) throws IOException {
        this.entityId = data.readInt();
    }

    @Override
    public void writeData(DataOutputStream data) throws IOException {
        data.writeInt(this.entityId);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleAmount(this);
    }

    @Override
    public int getSize() {
        // Four bytes, the width of the single int that writeData emits.
        return 4;
    }
}
