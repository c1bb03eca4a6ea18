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
	public void readData(DataInputStream datainputstream) throws IOException
    {
        // Read order must match writeData: X then Z.
        chunkX = datainputstream.readInt();
        chunkZ = datainputstream.readInt();
    }

    @Override
	public void writeData(DataOutputStream dataoutputstream) throws IOException
    {
        dataoutputstream.writeInt(chunkX);
        dataoutputstream.writeInt(chunkZ);
    }

    @Override
	public void handle(StubHandler nethandler)
    {
        nethandler.handleChunkPos(this);
    }

    @Override
	public int getSize()
    {
        // Two four-byte big-endian ints from writeInt, fixed regardless of values.
        return 8;
    }
}
