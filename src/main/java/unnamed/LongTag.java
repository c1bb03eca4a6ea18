/*
 * Wraps one long for the tag format: the value moves as eight big-endian bytes, 4 is the type id
 * NbtCompound writes before the entry's name, and toString gives the decimal text.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends Tag {
    public long value;

    public LongTag() {
    }

    public LongTag(long value) {
        this.value = value;
    }

    @Override
    void writeToStream(DataOutput output) throws IOException {
        output.writeLong(value);
    }

    @Override
    void readFromStream(DataInput input) throws IOException {
        value = input.readLong();
    }

    @Override
    public byte getTypeId() {
        return 4;
    }

    @Override
    public String toString() {
        return "" + value;
    }
}
