/*
 * A mutable integer pair whose second axis is read as world z. The helpers multiply and offset
 * return new instances, while translate changes this one in place. Equality and hashing use both
 * coordinates.
 */
package unnamed;

import java.util.Objects;

public class Vector2i {
	public int gridX;
	public int gridY;

	public Vector2i(Vector2i other) {
		this(other.gridX, other.gridY);
	}

	public Vector2i(int x, int y) {
		this.gridX = x;
		this.gridY = y;
	}

	public int getGridX() {
		return this.gridX;
	}

	// The second axis is the world's z.
	public int getGridZ() {
		return this.gridY;
	}

	public Vector2i multiply(int factor) {
		// For example, (3,-2).multiply(4) gives (12,-8), and int overflow wraps silently.
		return new Vector2i(this.gridX * factor, this.gridY * factor);
	}

	/**
	 * Because this changes the hash code, the instance must not be moved while it is a key in a
	 * hash-based collection.
	 */
	public void translate(int dx, int dy) {
		this.gridX += dx;
		this.gridY += dy;
	}

	public Vector2i offset(int dx, int dy) {
		return new Vector2i(this.gridX + dx, this.gridY + dy);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument yields false, and subclasses can compare equal.
		if (!(obj instanceof Vector2i)) {
			return false;
		}
		Vector2i other = (Vector2i) obj;
		return this.gridX == other.gridX && this.gridY == other.gridY;
	}

	@Override
	public int hashCode() {
		return Objects.hash(gridX, gridY);
	}
}
