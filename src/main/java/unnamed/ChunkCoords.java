package unnamed;

/**
 * A chunk's x and z; equal coordinates are equal keys.
 */
public class ChunkCoords {
    public final int x;
    public final int z;

    public ChunkCoords(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** Squared horizontal distance from the chunk's centre to the entity. */
    public double distanceSqTo(Entity entity) {
        double dx = this.x * 16 + 8 - entity.x;
        double dz = this.z * 16 + 8 - entity.z;
        return dx * dx + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkCoords && ((ChunkCoords)o).x == this.x && ((ChunkCoords)o).z == this.z;
    }

    @Override
    public int hashCode() {
        return this.x * 31 + this.z;
    }
}
