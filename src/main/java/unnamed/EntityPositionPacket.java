package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityPositionPacket extends NetPacket {

	public int entityId;
	public int posX;
	public int posY;
	public int posZ;
	public int kind;

	public EntityPositionPacket() {
	}

	public EntityPositionPacket(ConfigHolder entity, int kind) {
		this.entityId = entity.entityId;
		// positions are sent as fixed-point values with 1/32 precision
		this.posX = MathHelper.floorDouble(entity.posX * 32.0D);
		this.posY = MathHelper.floorDouble(entity.posY * 32.0D);
		this.posZ = MathHelper.floorDouble(entity.posZ * 32.0D);
		this.kind = kind;
	}

	@Override
	public void readFromStream(DataInputStream stream) throws IOException {
		this.entityId = stream.readInt();
		this.kind = stream.readByte();
		this.posX = stream.readInt();
		this.posY = stream.readInt();
		this.posZ = stream.readInt();
	}

	@Override
	public void writeToStream(DataOutputStream stream) throws IOException {
		stream.writeInt(this.entityId);
		stream.writeByte(this.kind);
		stream.writeInt(this.posX);
		stream.writeInt(this.posY);
		stream.writeInt(this.posZ);
	}

	@Override
	public void accept(PacketVisitor r) {
		r.sendTau(this);
	}

	@Override
	public int getTypeId() {
		return 17;
	}

}
