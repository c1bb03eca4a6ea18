package unnamed;

import java.util.Random;

public class TallGrassBlock extends Block {
    
    public TallGrassBlock(int id, int texture) {
        super(id, texture, Material.CLOTH);
    }
    
    @Override
    public int idDropped(int data, Random random) {
        return Item.seeds.shiftedId;
    }
        
    @Override
    public int quantityDropped(Random random) {
        // Fixed count of 4 on every call; random is not used.
        return 4;
    }
}
