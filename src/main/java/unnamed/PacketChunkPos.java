/*
 * Packet holding two entity ids, a collected one and a collector, serialized as two big-endian
 * ints and passed to handleChunkPos.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketChunkPos extends Packet
{
    public int collectedEntityId;
    public int collectorEntityId;

    /**
     * Both ids stay at 0 until readData fills them.
     */
    public PacketChunkPos()
    {
    }

    public PacketChunkPos(int collected, int collector)
    {
        collectedEntityId = collected;
        collectorEntityId = collector;
    }

    @Override
	public void readData(DataInputStream in) throws IOException
    {
        // Read order must match writeData: collected then collector.
        collectedEntityId = in.readInt();
        collectorEntityId = in.readInt();
    }

    @Override
	public void writeData(DataOutputStream out) throws IOException
    {
        out.writeInt(collectedEntityId);
        out.writeInt(collectorEntityId);
    }

    @Override
	public void handle(StubHandler handler)
    {
        handler.handleChunkPos(this);
    }

    @Override
	public int getSize()
    {
        // Two 4-byte ints, matching exactly what writeData emits.
        return 8;
    }
}
