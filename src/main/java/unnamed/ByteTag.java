/*
 * A tag holding one signed byte, written and read as a single byte through DataOutput and
 * DataInput, with type id 1.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends Tag {
    public byte value;

    public ByteTag() {
    }

    public ByteTag(byte value) {
        this.value = value;
    }

    @Override
    void writeToStream(DataOutput output) throws IOException {
        output.writeByte(value);
    }

    @Override
    void readFromStream(DataInput input) throws IOException {
        value = input.readByte();
    }

    @Override
    public byte getTypeId() {
        return 1;
    }

    @Override
    public String toString() {
        // Prints the signed decimal value, so a stored 0xFF shows as -1.
        return "" + value;
    }
}
