package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ChatVerifyPacket extends PacketChat {
    public ChatVerifyPacket() {
    }

    public boolean verified = false;
    public int slot = -1;
    public String signature = "";

    public ChatVerifyPacket(String message, int slot) {
        this.slot = slot;
        this.message = message;
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        this.slot = in.readInt();
        message = in.readUTF();
        signature = in.readUTF();
        // If verification throws, verified stays false, so handle disconnects the sender.
        try {
            // The signature covers the slot followed by the message text
            verified = RsaKeys.verify(this.slot + "" + message, signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(slot);
        out.writeUTF(message);
        try {
            // Signs the same slot-plus-message string that readData verifies; if signing throws,
            // an empty signature follows the message, which readData does not verify.
            signature = RsaKeys.sign(this.slot + "" + message, RsaKeys.privateKey);
            out.writeUTF(signature);
        } catch (Exception e) {
            e.printStackTrace();
            out.writeUTF("");
        }
    }

    @Override
    public void handle(StubHandler handler) {
        // Only verified packets reach the handler; others disconnect, which needs a
        // PacketProcessor.
        if (verified) {
            handler.handleChat(this);
            return;
        }
        Log.info("[SecureChat] RESPONSE");
        ((PacketProcessor) handler).disconnect("seclogin::chat_verify FAIL");
    }

    @Override
    public int getSize() {
        // Four bytes for the int slot, plus the character counts of both strings.
        return message.length()
                + signature.length() + 4;
    }
}
