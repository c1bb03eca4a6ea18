package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * y is written as a short and read back unsigned, so only 0 to 65535 round-trips; x keeps all 32
 * bits.
 */
public class Tile extends Packet
{
    public int x;
    public int y;

    public Tile()
    {
    }

    public Tile(int i, int j)
    {
        x = i;
        y = j;
    }

    @Override
    public void read(DataInputStream dis) throws IOException
    {
        x = dis.readInt();
        // y is sent as an unsigned short
        y = dis.readShort() & 0xffff;
    }

    @Override
    public void write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(x);
        // Only the low 16 bits of y are sent.
        dos.writeShort(y);
    }

    @Override
    public void accept(StubHandler stubhandler)
    {
        stubhandler.sendNu(this);
    }

    @Override
    public int getId()
    {
        return 6;
    }
}
