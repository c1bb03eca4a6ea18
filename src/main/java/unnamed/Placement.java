/*
 * Holds a mutable position with long coordinates and a Direction, and derives new placements by
 * offset, addition, y-axis rotation or a direction change. Coordinates persist to prefixed
 * NbtCompound keys or as 32-bit stream ints; the direction is never stored.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Placement {
	public long x, y, z;
	public Direction direction;
	
	public Placement(long x, long y, long z, Direction direction) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.direction = direction;
	}
	
	public Placement(long x, long y, long z) {
		this.x = x;
		this.y = y;
		this.z = z;
		// load and read both rely on this default direction.
		this.direction = Direction.XM;
	}
	
	public Placement offset(long x, long y, long z) {
		return new Placement(this.x + x, this.y + y, this.z + z, direction);
	}
	
	public Placement withDirection(Direction direction) {
		return new Placement(x, y, z, direction);
	}
	
	public Placement rotate(Direction rotation) {
		switch (rotation) {
		case XP:
			return new Placement(x, y, z, direction);
		case XM:
			// A half turn negates x and z, so (1,0,2) becomes (-1,0,-2); the direction stays
			// unchanged.
			return new Placement(-x, y, -z, direction);
		case ZP:
			return new Placement(-z, y, x, direction);
		case ZM:
			return new Placement(z, y, -x, direction);
		default:
			// Any other rotation value yields null.
			return null;
		}
	}
	
	public Placement add(Placement other) {
		// The result keeps this direction; the other placement's direction is ignored.
		Placement copy = new Placement(x, y, z, direction);
		copy.x += other.x;
		copy.y += other.y;
		copy.z += other.z;
		return copy;
	}
	
	public static Placement load(NbtCompound tag, String prefix) {
		return new Placement(
			tag.getLong(prefix + "_x"),
		    tag.getLong(prefix + "_y"),
		    tag.getLong(prefix + "_z")
		);
	}
	
	public void save(NbtCompound tag, String prefix) {
		tag.putLong(prefix + "_x", x);
		tag.putLong(prefix + "_y", y);
		tag.putLong(prefix + "_z", z);
	}
	
	public static Placement read(DataInputStream dis) {
		try {
			return new Placement(dis.readInt(), dis.readInt(), dis.readInt());
		} catch (IOException e) {
			// A read failure yields null rather than throwing.
			return null;
		}
	}
	
	public void write(DataOutputStream dos) {
		try {
			// The cast keeps only the low 32 bits, so larger coordinates don't survive a round
			// trip.
			dos.writeInt((int) x);
			dos.writeInt((int) y);
			dos.writeInt((int) z);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
