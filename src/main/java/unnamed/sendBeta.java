package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Network packet carrying a count and two names.
 */
public class sendBeta extends Packet {

    public int count;
    public String firstName;
    public String secondName;

    public sendBeta() {

    }

    public sendBeta(String firstName, String secondName, int count) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.count = count;
    }

    @Override
    public void readFromStream(DataInputStream stream) throws IOException {
        // Must read in the same order writeToStream writes: count, first name, second name.
        // Changing one side alone breaks the format.
        this.count = stream.readInt();
        this.firstName = stream.readUTF();
        this.secondName = stream.readUTF();
    }

    @Override
    public void writeToStream(DataOutputStream stream) throws IOException {
        // Both names must be non-null, or writeUTF throws.
        stream.writeInt(this.count);
        stream.writeUTF(this.firstName);
        stream.writeUTF(this.secondName);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.sendBeta(this);
    }

    @Override
    public int getByteSize() {
        return 4 + this.firstName.length() + this.secondName.length() + 4;
    }
}
