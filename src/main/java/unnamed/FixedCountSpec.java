/*
 * Grass-material block that drops one log whatever its data, and draws texture 21 on sides 0 and
 * 1, 20 elsewhere.
 */
package unnamed;

import java.util.Random;

public class FixedCountSpec extends Block {
    
   protected FixedCountSpec(int id) {
      super(id, Material.GRASS);
      texture = 20;
   }

    /**
     * Fixed at one regardless of the random source.
     */
    @Override
    public int quantityDropped(Random rand) {
        return 1;
    }

    @Override
    public int idDropped(int data, Random rand) {
        return BlockStates.LOG.id;
    }

    @Override
    public int getTextureForSide(int side) {
        if (side == 1) {
            return 21;
        } else if (side == 0) {
            return 21;
        }
        return 20;
    }

}
