package unnamed;

import java.util.Random;

public class TallGrassBlock extends Block {
    
    public TallGrassBlock(int id, int textureId) {
        super(id, textureId, Material.CLOTH);
    }
    
    @Override
    public int idDropped(int data, Random rand) {
        return Item.seeds.shiftedId;
    }
        
    @Override
    public int quantityDropped(Random rand) {
        // Fixed count of 4 on every call; rand is not used.
        return 4;
    }
}
