/*
 * Carries one long timestamp: readData and writeData move it as a single eight-byte value, and
 * handle dispatches to the handler's timestamp method.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TimestampPacket extends Packet {
    public long timestamp;

    /**
     * Empty form, filled in later by readData.
     */
    public TimestampPacket() {
    }

    public TimestampPacket(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void readData(DataInputStream dataInputStream) throws IOException {
        this.timestamp = dataInputStream.readLong();
    }

    @Override
    public void writeData(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeLong(this.timestamp);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleTimestamp(this);
    }

    @Override
    public int getSize() {
        // Matches the single eight-byte long that writeData emits.
        return 8;
    }
}
