/*
 * Scatters up to six plant blocks around a point. Each attempt picks a random spot and places a
 * plant there if the block below is neither air nor water and the five blocks from the spot upward
 * are all air. place always returns true.
 */
package unnamed;

import java.util.Random;

public class WorldGenReeds extends Feature {
   @Override
   public boolean place(World world, Random random, int x, int y, int z) {
      for(int attempt = 0; attempt < 6; ++attempt) {
         // nextInt(8) - nextInt(8) ranges from -7 to 7 and peaks at 0.
         int sourceX = x + random.nextInt(8) - random.nextInt(8);
         int sourceY = y + random.nextInt(4) - random.nextInt(4);
         int sourceZ = z + random.nextInt(8) - random.nextInt(8);
         if (world.getBlockId(sourceX, sourceY - 1, sourceZ) != BlockStates.AIR.id && world.getBlockId(sourceX, sourceY - 1, sourceZ) != BlockStates.WATER.id) {
            // Air continues the loop and anything else breaks it, so height 4 is reached only when
            // heights 0 to 3 were also air.
            for(int height = 0; height != 5; ++height) {
               if (world.getBlockId(sourceX, sourceY + height, sourceZ) == BlockStates.AIR.id) {
                  if (height == 4) {
                     // nextInt(20) > 16 holds for 17, 18 and 19, giving a 3 in 20 chance of PLANT
                     // and otherwise PLANT_ALT.
                     world.setBlock(sourceX, sourceY, sourceZ, random.nextInt(20) > 16 ? BlockStates.PLANT.id : BlockStates.PLANT_ALT.id);
                  }
                  continue;
               }
               break;
            }

         }
      }

      return true;
   }
}
