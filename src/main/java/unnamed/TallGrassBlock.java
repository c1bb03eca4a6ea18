package unnamed;

import java.util.Random;

public class TallGrassBlock extends BlockStates {
    
    public TallGrassBlock(int id, int textureId) {
        super(id, textureId, Defaults.CLOTH);
    }
    
    @Override
    public int quantityDropped(int i, Random rand) {
        return Items.Grass.WHEAT_SEEDS;
    }
        
    @Override
    public int droppedCount(Random rand) {
        // Fixed count of 4 on every call; rand is not used.
        return 4;
    }
}
