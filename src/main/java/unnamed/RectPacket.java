package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RectPacket extends Frame {

	public RectPacket() {
		this.hasRotation = true;
		this.hasBounds = true;
	}
	
	public RectPacket(double minX, double minY, double maxX, double maxY, float yaw, float pitch, boolean visible) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		
		this.yaw = yaw;
		this.pitch = pitch;
		
		this.visible = visible;
		
		this.hasRotation = true;
		this.hasBounds = true;
	}
	
	@Override
	public void readData(DataInputStream dis) throws IOException {
		this.minX = dis.readDouble();
		this.minY = dis.readDouble();
		this.maxX = dis.readDouble();
		this.maxY = dis.readDouble();
		this.yaw = dis.readFloat();
		this.pitch = dis.readFloat();
		
		// Fields are read in the order writeData writes them, with superclass fields last.
		super.readData(dis);
	}

	@Override
	public void writeData(DataOutputStream dos) throws IOException {
		dos.writeDouble(this.minX);
		dos.writeDouble(this.minY);
		dos.writeDouble(this.maxX);
		dos.writeDouble(this.maxY);
		dos.writeFloat(this.yaw);
		dos.writeFloat(this.pitch);
    	
		super.writeData(dos);
	}
	
	@Override
	public int getSize() {
		// Four doubles (32 bytes) plus two floats (8) make 40; the extra byte must match what
		// super.writeData writes.
		return 41;
	}

}
