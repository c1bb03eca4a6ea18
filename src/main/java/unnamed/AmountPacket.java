package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class AmountPacket extends Packet {
    public int amount;

    /**
     * amount stays 0 until readData fills it.
     */
    public AmountPacket() {
    }

    public AmountPacket(int amount) {
        this.amount = amount;
    }

    @Override
    public void readData(DataInputStream data) throws IOException {
        this.amount = data.readInt();
    }

    @Override
    public void writeData(DataOutputStream data) throws IOException {
        data.writeInt(this.amount);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleAmount(this);
    }

    @Override
    public int getSize() {
        return 4;
    }
}
