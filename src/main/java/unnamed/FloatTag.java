/*
 * A tag holding one float, written and read as four bytes through DataOutput and DataInput, with
 * type id 5.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends Tag {
    public float value;

    public FloatTag() {
    }

    public FloatTag(float value) {
        this.value = value;
    }

    @Override
    void writeToStream(DataOutput output) throws IOException {
        output.writeFloat(value);
    }

    @Override
    void readFromStream(DataInput input) throws IOException {
        value = input.readFloat();
    }

    @Override
    public byte getTypeId() {
        return 5;
    }

    @Override
    public String toString() {
        // Prints the value in Java's float form, for example 1.0 or NaN.
        return "" + value;
    }
}
