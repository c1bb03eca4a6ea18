package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketChat extends Packet
{
    public PacketChat()
    {
    }

    public PacketChat(String s)
    {
        message = s;
    }

    @Override
	public void readData(DataInputStream datainputstream) throws IOException
    {
        message = datainputstream.readUTF();
    }

    @Override
	public void writeData(DataOutputStream dataoutputstream) throws IOException
    {
        dataoutputstream.writeUTF(message);
    }

    @Override
	public void handle(StubHandler nethandler)
    {
        nethandler.handleChat(this);
    }

    @Override
	public int getSize()
    {
        // Counts UTF-16 chars, not bytes written: writeUTF adds a two-byte length prefix and may
        // use up to three bytes per char.
        return message.length();
    }

    public String message;
}
