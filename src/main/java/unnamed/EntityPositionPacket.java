/*
 * Carries an entity's id, a kind value and its position as scaled integers. It is filled either
 * from an entity or from a stream, and dispatches itself to the handler's handleEntityPosition.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityPositionPacket extends Packet {

	public int entityId;
	public int posX;
	public int posY;
	public int posZ;
	/**
	 * Only the low 8 bits are written, so values outside -128..127 read back changed and
	 * sign-extended.
	 */
	public int kind;

	public EntityPositionPacket() {
	}

	public EntityPositionPacket(Entity entity, int kind) {
		this.entityId = entity.id;
		// positions are sent as fixed-point values with 1/32 precision
		this.posX = MathUtil.floor(entity.x * 32.0D);
		this.posY = MathUtil.floor(entity.y * 32.0D);
		this.posZ = MathUtil.floor(entity.z * 32.0D);
		this.kind = kind;
	}

	@Override
	public void readData(DataInputStream stream) throws IOException {
		// The wire order is id, kind, then x, y, z, and readData must match writeData exactly.
		this.entityId = stream.readInt();
		this.kind = stream.readByte();
		this.posX = stream.readInt();
		this.posY = stream.readInt();
		this.posZ = stream.readInt();
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException {
		stream.writeInt(this.entityId);
		stream.writeByte(this.kind);
		stream.writeInt(this.posX);
		stream.writeInt(this.posY);
		stream.writeInt(this.posZ);
	}

	@Override
	public void handle(StubHandler handler) {
		handler.handleEntityPosition(this);
	}

	@Override
	public int getSize() {
		// Seventeen bytes: four 4-byte ints plus the one kind byte.
		return 17;
	}

}
