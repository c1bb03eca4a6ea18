package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A signed packet: the fields are written together with a timestamp and a signature,
 * and the signature is checked again when the packet is read.
 *
 */
public class VerifyPacket extends KeyedPacket {

    public String label = "";
    public int typeId;
    public int level = 0;
    public boolean loaded = false;

    public VerifyPacket() {
    }
    public VerifyPacket(String key, String value, int typeId, int level) {
        this.key = key;
        this.value = value;
        this.typeId = typeId;
        this.level = level;
    }

    @Override
    public void readData(DataInputStream buffer) throws IOException {
        long startTime = buffer.readLong();
        key = buffer.readUTF();
        value = buffer.readUTF();
        typeId = buffer.readInt();
        level = buffer.readInt();

        // verify signed value
        try {

            loaded = unnamed.RsaKeys.verify(
                    startTime +
                    ""+ key +
                    ""+ value+
                    "" + typeId+
                    ""+ level, buffer.readUTF());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void writeData(DataOutputStream buffer) throws IOException {
        long startTime = System.currentTimeMillis();
        buffer.writeLong(startTime);
        buffer.writeUTF(key);
        buffer.writeUTF(value);
        buffer.writeInt(typeId);
        buffer.writeInt(level);

        // signed value
        try {

            buffer.writeUTF(
                    unnamed.RsaKeys.sign(

                            startTime +
                                    ""+ key +
                                    ""+ value+
                                    "" + typeId+
                                    ""+ level,

                            unnamed.RsaKeys.privateKey
                    )

            );

        } catch (Exception e) {
            e.printStackTrace();
            // An empty signature keeps the stream in step; the reader does not accept it.
            buffer.writeUTF("");
        }
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleVerify(this);
    }

    @Override
    public int getSize() {
        return 8 + key.length() + value.length() + 4 + 4;
    }

}
