package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Vec3 extends Packet {
    
    public int id;
	public int itemId;
    public int originX;
    public int originY;
	public int originZ;
    public byte yaw;
    public byte pitch;
    public byte brightness;
    
    public int count;
    
    public Vec3() {}
        
    public Vec3(ItemEntity entity) {
        this.id = entity.id;
        // Kept to 16 bits because it is sent as a short. readData masks it back to the same
        // unsigned value.
        this.itemId = entity.itemStack.id & 0xffff;
        // Sent as one signed byte, so only the low 8 bits survive and 200 reads back as -56.
        this.count = entity.itemStack.count;
        // fixed-point: 1/32 units for positions, 1/128 for the byte values
        this.originX = MathUtil.floor(entity.x * 32.0);
        this.originY = MathUtil.floor(entity.y * 32.0);
        this.originZ = MathUtil.floor(entity.z * 32.0);
        this.yaw = (byte)(entity.yaw * 128.0);
        this.pitch = (byte)(entity.pitch * 128.0);
        this.brightness = (byte)(entity.compactBrightness * 128.0);
    }
    
    @Override
    public void readData(DataInputStream in) throws IOException {
        this.id = in.readInt();
        this.itemId = in.readShort() & 0xffff;
        this.count = in.readByte();
        this.originX = in.readInt();
        this.originY = in.readInt();
        this.originZ = in.readInt();
        this.yaw = in.readByte();
        this.pitch = in.readByte();
        this.brightness = in.readByte();
    }
    
    @Override
    public void writeData(DataOutputStream out) throws IOException {
        // Order and widths must match readData exactly, since the stream has no field markers.
        out.writeInt(this.id);
        out.writeShort(this.itemId);
        out.writeByte(this.count);
        out.writeInt(this.originX);
        out.writeInt(this.originY);
        out.writeInt(this.originZ);
        out.writeByte(this.yaw);
        out.writeByte(this.pitch);
        out.writeByte(this.brightness);
    }
    
    @Override
    public void handle(StubHandler handler) {
    	handler.handleVec3(this);
    }
    
    @Override
    public int getSize() {
        return 22;
    }
}
