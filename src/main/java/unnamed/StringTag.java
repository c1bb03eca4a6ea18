/*
 * A tag holding one string, stored through writeUTF and readUTF, and reporting type id 8.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag {
	public String value;

    /**
     * Leaves value null until readFromStream() fills it.
     */
    public StringTag() {
    }

    public StringTag(String value) {
        this.value = value;
        // Only null is rejected; an empty string is accepted.
        if (value == null) throw new IllegalArgumentException("Empty string not allowed");
    }

    @Override
    void writeToStream(DataOutput output) throws IOException {
        // writeUTF writes a two-byte length before the modified UTF-8 bytes, so the encoded string
        // must fit in 65535 bytes.
        output.writeUTF(value);
    }

    @Override
    void readFromStream(DataInput input) throws IOException {
        value = input.readUTF();
    }

    @Override
    public byte getTypeId() {
        return 8;
    }

    @Override
    public String toString() {
        // Concatenation gives the text "null" while value is unset.
        return "" + value;
    }
}
