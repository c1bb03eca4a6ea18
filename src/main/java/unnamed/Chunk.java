package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Names one entity and nothing more; EntityTracker sends it when nothing changed. The relative
 * move and look packets extend it.
 */
public class Chunk extends Packet {
    public int entityId;

    public Chunk() {
    }

    public Chunk(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        this.entityId = in.readInt();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(this.entityId);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleChunk(this);
    }

    @Override
    public int getSize() {
        return 4;
    }
}
