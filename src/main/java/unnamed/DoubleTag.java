/*
 * Wraps one double for tag serialization: it is written and read as the eight bytes of
 * DataOutput.writeDouble and DataInput.readDouble, and getTypeId reports 6.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends Tag
{

    /**
     * Public and mutable; readFromStream overwrites it in place.
     */
    public double value;

    public DoubleTag()
    {
    }

    public DoubleTag(double value)
    {
        this.value = value;
    }

    @Override
    void writeToStream(DataOutput output)
            throws IOException
    {
        output.writeDouble(value);
    }

    @Override
    void readFromStream(DataInput input)
            throws IOException
    {
        value = input.readDouble();
    }

    @Override
    public byte getTypeId()
    {
        return 6;
    }

    @Override
    public String toString()
    {
        return "" + value;
    }
}
