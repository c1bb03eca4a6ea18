package unnamed;

/**
 * The base of every block entity: the extra state a block keeps at one position (chests, counters,
 * spawners). The world hands them out by box, and each is sent to players as a Token packet.
 */
public class ParticleOptions {
    public World world;
    public int x;
    public int y;
    public int z;

    public void readNbt(NbtCompound tag) {
        this.x = tag.getInt("x");
        this.y = tag.getInt("y");
        this.z = tag.getInt("z");
    }

    public void writeNbt(NbtCompound tag) {
        tag.putInt("x", this.x);
        tag.putInt("y", this.y);
        tag.putInt("z", this.z);
    }
}
