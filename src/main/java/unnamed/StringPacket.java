/*
 * Carries one UTF string; when handled by a PacketProcessor, it passes a new StringPacket with the
 * same text to the server's player list through sendToAll, and other handlers do nothing with it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringPacket extends Packet {
	
	public String text = "";

	public StringPacket() {
		
	}
	
	public StringPacket(String text) {
		this.text = text;
	}
	
	@Override
	public void readData(DataInputStream dis) throws IOException {
		this.text = dis.readUTF();
	}

	@Override
	public void writeData(DataOutputStream dos) throws IOException {
		dos.writeUTF(this.text);
	}

	@Override
	public void handle(StubHandler handler) {
		if (handler instanceof PacketProcessor) {
			PacketProcessor processor = (PacketProcessor) handler;
			processor.server.playerList.sendToAll(new StringPacket(this.text));
		}
	}

	@Override
	public int getSize() {
		// Two bytes for the writeUTF length prefix plus the text's char count.
		return this.text.length() + 2;
	}

}
