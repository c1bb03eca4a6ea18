/*
 * Represents a tag with type id 0 that carries no payload, so reading and writing it touch no
 * bytes.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class EndTag extends Tag {
    
    @Override
    void readFromStream(DataInput input) throws IOException {
    }

    @Override
    void writeToStream(DataOutput output) throws IOException {
    }

    @Override
    public byte getTypeId() {
        return 0;
    }

    @Override
    public String toString() {
        return "END";
    }

}
