package unnamed;

import java.util.Random;

public class RandomizedRange extends Block {
    int fixedBlock = -1;

    public RandomizedRange(int id, int texture, int fixedBlock) {
        super(id, texture, Material.DIRT);
        this.fixedBlock = fixedBlock;
    }

    public RandomizedRange(int id, int texture) {
        super(id, texture, Material.DIRT);
    }

    @Override
    public int idDropped(int data, Random random) {
        // Both data and random are ignored; -1 means no fixed block was given, so the fallback's
        // default is used.
        return fixedBlock == -1 ? BlockStates.fallback.id : fixedBlock;
    }
}
