/*
 * A tag holding one short value, written and read as two bytes through DataOutput and DataInput
 * and printed as decimal text.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends Tag {
    public short value;
    /**
     * The no-argument constructor leaves value at 0 until readFromStream fills it.
     */
    public ShortTag() {
    }
    public ShortTag(short value) {
        this.value = value;
    }

    @Override
    void writeToStream(DataOutput output) throws IOException {
        output.writeShort(value);
    }

    @Override
    void readFromStream(DataInput input) throws IOException {
        value = input.readShort();
    }

    @Override
    public byte getTypeId() {
        return 2;
    }

    @Override
    public String toString() {
        return "" + value;
    }
}
