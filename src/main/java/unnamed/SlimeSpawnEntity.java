package unnamed;

public class SlimeSpawnEntity extends Entity {

    public SlimeSpawnEntity(int x, int y, int z, Material block, Upgrade data) {
        super(null);
        this.setPosition(x, y, z);
        this.block = block;
        this.data = data;
    }

    /**
     * Upgrade supplied at construction, assigned after the superclass constructor runs.
     */
    public Upgrade data;

    /** The block the spawn belongs to. */
    public Material block;
}
