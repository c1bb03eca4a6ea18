package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A player's position frame. This base sends only the visible byte; RectPacket adds the bounds
 * and the rotation in front of it and sets both flags.
 */
public class Frame extends Packet {
	public double minX;
	public double minY;
	public double maxX;
	public double maxY;
	public float yaw;
	public float pitch;
	public boolean visible;
	/** The frame carries a rotation. */
	public boolean hasRotation;
	/** The frame carries bounds. */
	public boolean hasBounds;

	@Override
	public void readData(DataInputStream dis) throws IOException {
		this.visible = dis.read() != 0;
	}

	@Override
	public void writeData(DataOutputStream dos) throws IOException {
		dos.write(this.visible ? 1 : 0);
	}

	@Override
	public void handle(StubHandler handler) {
		handler.handleFrame(this);
	}

	@Override
	public int getSize() {
		return 1;
	}
}
