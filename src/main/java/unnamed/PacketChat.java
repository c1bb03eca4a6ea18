/*
 * Chat packet carrying one string, written and read as modified UTF-8 and dispatched to the
 * handler's handleChat.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketChat extends Packet
{
    public PacketChat()
    {
    }

    public PacketChat(String text)
    {
        message = text;
    }

    @Override
	public void readData(DataInputStream in) throws IOException
    {
        message = in.readUTF();
    }

    @Override
	public void writeData(DataOutputStream out) throws IOException
    {
        out.writeUTF(message);
    }

    @Override
	public void handle(StubHandler handler)
    {
        handler.handleChat(this);
    }

    @Override
	public int getSize()
    {
        // This returns the character count, not the number of bytes written, since writeUTF adds a
        // two-byte length prefix and can use more than one byte per character.
        return message.length();
    }

    public String message;
}
