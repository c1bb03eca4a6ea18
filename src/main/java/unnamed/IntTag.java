/*
 * Wraps one int for the tag format: the value moves as four big-endian bytes, 3 is the type id
 * NbtCompound writes before the entry's name, and toString gives the decimal text.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends Tag {
    public int value;

    public IntTag() {
    }

    public IntTag(int value) {
        this.value = value;
    }

    @Override
    void writeToStream(DataOutput output) throws IOException {
        output.writeInt(value);
    }

    @Override
    void readFromStream(DataInput input) throws IOException {
        value = input.readInt();
    }

    @Override
    public byte getTypeId() {
        return 3;
    }

    @Override
    public String toString() {
        return "" + value;
    }
}
