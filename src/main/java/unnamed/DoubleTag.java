package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends Tag
{

    public double data;

    public DoubleTag()
    {
    }

    public DoubleTag(double d)
    {
        data = d;
    }

    @Override
    void writeToStream(DataOutput dataoutput)
            throws IOException
    {
        // writeDouble and readDouble use the same eight bytes, so read restores exactly what write
        // stored.
        dataoutput.writeDouble(data);
    }

    @Override
    void readFromStream(DataInput datainput)
            throws IOException
    {
        data = datainput.readDouble();
    }

    @Override
    public byte getTypeId()
    {
        // Every double tag reports id 6.
        return 6;
    }

    @Override
    public String toString()
    {
        return "" + data;
    }
}
