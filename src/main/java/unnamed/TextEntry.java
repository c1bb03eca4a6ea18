package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TextEntry extends NetPacket {

    public String text = "";
    public int count;

    public TextEntry(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public void readFromStream(DataInputStream buffer) throws IOException {
        text = buffer.readUTF();
        count = buffer.readInt();
    }

    @Override
    public void writeToStream(DataOutputStream buffer) throws IOException {
        buffer.writeUTF(text);
        buffer.writeInt(count);
    }

    @Override
    public void handle(PacketVisitor visitor) {
        if(visitor instanceof Dispatcher) {
            ((Dispatcher) visitor).sink.target.dispatch(this);
        }
    }

    @Override
    public int getByteSize() {
        return text.getBytes().length;
    }


}
