package unnamed;

public class SlimeSpawnEntity extends Entity {

    public SlimeSpawnEntity(int x, int y, int z, Material block, Upgrade data) {
        super(x, z, y, z, block);
        this.data = data;
    }

    /**
     * Upgrade supplied at construction, assigned after the superclass constructor runs.
     */
    public Upgrade data;
}
