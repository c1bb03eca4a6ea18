package unnamed;

/**
 * A spawner's block entity: the name of the mob it spawns.
 */
public class SpawnerTileEntity extends ParticleOptions {
    public String entityId = "";

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.entityId = tag.getString("EntityId");
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putString("EntityId", this.entityId);
    }
}
