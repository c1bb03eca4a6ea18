package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.handleEvent.
 */
public class Event extends Packet {

    @Override
    public void readData(DataInputStream in) throws IOException {
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleEvent(this);
    }

    @Override
    public int getSize() {
        return 0;
    }
}
