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
    public void readData(DataInputStream data) throws IOException {
        this.id = data.readInt();
        this.itemId = data.readShort() & 0xffff;
        this.count = data.readByte();
        this.originX = data.readInt();
        this.originY = data.readInt();
        this.originZ = data.readInt();
        this.yaw = data.readByte();
        this.pitch = data.readByte();
        this.brightness = data.readByte();
    }
    
    @Override
    public void writeData(DataOutputStream data) throws IOException {
        // Order and widths must match readData exactly, since the stream has no field markers.
        data.writeInt(this.id);
        data.writeShort(this.itemId);
        data.writeByte(this.count);
        data.writeInt(this.originX);
        data.writeInt(this.originY);
        data.writeInt(this.originZ);
        data.writeByte(this.yaw);
        data.writeByte(this.pitch);
        data.writeByte(this.brightness);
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
