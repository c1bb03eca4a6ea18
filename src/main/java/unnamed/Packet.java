package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every packet. On the wire a packet is one id byte followed by the fields its writeData
 * writes; the id comes from the one table below, used by both read and write.
 */
public abstract class Packet {

	/** Index in this table is the packet id. */
	private static final Class[] PACKETS = {
		AmountPacket.class, BetaPacket.class, BlockChangePacket.class, ChatVerifyPacket.class,
		EntityPacket.class, EntityPositionPacket.class, FileChunkPacket.class, FilePacket.class,
		ItemPacket.class, MapChunkPacket.class, MixedIntPacket.class, PacketChat.class,
		PacketChunkPos.class, RectPacket.class, StringPacket.class, TimestampPacket.class,
		Vec3.class, VerifyPacket.class, Token.class, TextEntry.class, Tile.class, ParticleData.class,
		QuantizedFloatData.class, Event.class, Frame.class, IotaPacket.class, Filter.class,
		Score.class, Sound.class, Sprite.class, Timer.class, ThreePacket.class, Chunk.class,
		SpawnPacket.class, PlayerSpawnPacket.class, RelativeMovePacket.class,
		RelativeMoveLookPacket.class, EntityLookPacket.class, EntityEventPacket.class,
		ChunkDataPacket.class
	};

	private static final Map<Class, Integer> ID_BY_CLASS = new HashMap<>();

	static {
		for (int id = 0; id < PACKETS.length; id++) {
			ID_BY_CLASS.put(PACKETS[id], id);
		}
	}

	/** Bulk packets (chunk data and the like) wait behind urgent ones in NetworkConnection. */
	public boolean isBulk = false;

	public abstract void readData(DataInputStream in) throws IOException;

	public abstract void writeData(DataOutputStream out) throws IOException;

	/** Hands this packet to the matching method of the handler. */
	public abstract void handle(StubHandler handler);

	/** Approximate number of bytes writeData writes, used for the send buffer limit. */
	public abstract int getSize();

	/** The id of a packet class; a subclass outside the table uses its nearest listed superclass. */
	public static int getId(Class type) {
		for (Class c = type; c != null; c = c.getSuperclass()) {
			Integer id = ID_BY_CLASS.get(c);
			if (id != null) {
				return id;
			}
		}
		throw new IllegalArgumentException("Unknown packet " + type.getName());
	}

	/** Reads one packet, or returns null at the end of the stream. */
	public static Packet read(DataInputStream in) throws IOException {
		int id = in.read();
		if (id == -1) {
			return null;
		}
		if (id >= PACKETS.length) {
			throw new IOException("Bad packet id " + id);
		}
		Packet packet;
		try {
			packet = (Packet) PACKETS[id].getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("Cannot create packet " + id, e);
		}
		packet.readData(in);
		return packet;
	}

	public static void write(Packet packet, DataOutputStream out) throws IOException {
		out.write(getId(packet.getClass()));
		packet.writeData(out);
		out.flush();
	}
}
