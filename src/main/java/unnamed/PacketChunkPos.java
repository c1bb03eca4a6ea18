package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketChunkPos extends Packet
{
    public int chunkX;
    public int chunkZ;

    public PacketChunkPos()
    {
    }

    public PacketChunkPos(int cx, int cz)
    {
        chunkX = cx;
        chunkZ = cz;
    }

    @Override
	public void readData(DataInputStream in) throws IOException
    {
        // Read order must match writeData: X then Z.
        chunkX = in.readInt();
        chunkZ = in.readInt();
    }

    @Override
	public void writeData(DataOutputStream out) throws IOException
    {
        out.writeInt(chunkX);
        out.writeInt(chunkZ);
    }

    @Override
	public void handle(StubHandler handler)
    {
        handler.handleChunkPos(this);
    }

    @Override
	public int getSize()
    {
        // Two four-byte big-endian ints from writeInt, fixed regardless of values.
        return 8;
    }
}
