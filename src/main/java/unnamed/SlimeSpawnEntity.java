package unnamed;

public class SlimeSpawnEntity extends Entity {

    public SlimeSpawnEntity(int x, int y, int z, Material material, Upgrade upgrade) {
        super(null);
        this.setPosition(x, y, z);
        this.material = material;
        this.upgrade = upgrade;
    }

    /**
     * Upgrade supplied at construction, assigned after the superclass constructor runs.
     */
    public Upgrade upgrade;

    /** The material of the block the spawn belongs to. */
    public Material material;
}
