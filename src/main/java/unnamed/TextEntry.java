/*
 * Packet carrying a text and an int, written as a modified-UTF string then a four-byte int;
 * readData mirrors that order. A PacketProcessor handler relays it through its server's player
 * list sendToAll; other handlers ignore it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TextEntry extends Packet {

    public String text = "";
    public int count;

    public TextEntry() {
    }

    public TextEntry(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        text = in.readUTF();
        count = in.readInt();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        out.writeUTF(text);
        out.writeInt(count);
    }

    @Override
    public void handle(StubHandler handler) {
        if(handler instanceof PacketProcessor) {
            ((PacketProcessor) handler).server.playerList.sendToAll(this);
        }
    }

    /**
     * Measured from the text alone, encoded in the platform default charset.
     */
    @Override
    public int getSize() {
        return text.getBytes().length;
    }


}
