/*
 * Sends a count and two names as one packet: writeData puts the int, then both strings, on the
 * stream, readData takes them back in that order, and handle passes the packet to the handler's
 * handleBeta.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BetaPacket extends Packet {

    public int count;
    public String firstName;
    public String secondName;

    /**
     * Leaves every field at its default until readData fills it.
     */
    public BetaPacket() {

    }

    public BetaPacket(String firstName, String secondName, int count) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.count = count;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException {
        // Must read in the same order writeData writes: count, first name, second name.
        // Changing one side alone breaks the format.
        this.count = stream.readInt();
        this.firstName = stream.readUTF();
        this.secondName = stream.readUTF();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException {
        stream.writeInt(this.count);
        stream.writeUTF(this.firstName);
        stream.writeUTF(this.secondName);
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleBeta(this);
    }

    @Override
    public int getSize() {
        // Adds two fixed 4s to the names' char lengths; names "ab" and "cde" give 4 + 2 + 3 + 4 =
        // 13.
        return 4 + this.firstName.length() + this.secondName.length() + 4;
    }
}
