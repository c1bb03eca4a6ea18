/*
 * Serializes three one-byte kinds and two ints in the interleaved order kindA, valueA, kindB,
 * valueB, kindC, which readData mirrors exactly, then passes itself to the handler's
 * handleMixedInt.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MixedIntPacket extends Packet {
	
	public int valueA;
	public int kindB;
	public int valueB;
	public int kindC;
	public int kindA;

	public MixedIntPacket() {
		
	}
	
	@Override
	public void readData(DataInputStream dis) throws IOException {
		this.kindA = dis.read();
		this.valueA = dis.readInt();
		this.kindB = dis.read();
		this.valueB = dis.readInt();
		this.kindC = dis.read();
	}

	@Override
	public void writeData(DataOutputStream dos) throws IOException {
		dos.write(this.kindA);
		dos.writeInt(this.valueA);
		dos.write(this.kindB);
		dos.writeInt(this.valueB);
		dos.write(this.kindC);
	}

	@Override
	public void handle(StubHandler handler) {
		handler.handleMixedInt(this);
	}

	@Override
	public int getSize() {
		// Three single bytes plus two four-byte ints: 3 + 8 = 11.
		return 11;
	}

}
