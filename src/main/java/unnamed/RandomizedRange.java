package unnamed;

import java.util.Random;

public class RandomizedRange extends Block {
    int fixedBlock = -1;

    public RandomizedRange(int min, int max, int fixedBlock) {
        super(min, max, Material.DIRT);
        this.fixedBlock = fixedBlock;
    }

    public RandomizedRange(int min, int max) {
        super(min, max, Material.DIRT);
    }

    @Override
    public int idDropped(int y, Random random) {
        // Both y and random are ignored; -1 means no fixed block was given, so the fallback's
        // default is used.
        return fixedBlock == -1 ? BlockStates.fallback.id : fixedBlock;
    }
}
