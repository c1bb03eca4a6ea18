/*
 * Scatters tickingGrass blocks around a point: 64 random tries, each placing one only at an empty
 * spot where Tile.GRASS can be placed.
 */
package unnamed;

import java.util.Random;

public class ScatterBlockGenerator extends Feature {

	public ScatterBlockGenerator(){
		
	}
	
	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		
		for (int i = 0; i < 64; i++){
			// A difference of two draws gives offsets of -7 to 7 horizontally and -3 to 3
			// vertically, clustered near the centre.
			int tx = x + random.nextInt(8) - random.nextInt(8);
			int ty = y + random.nextInt(4) - random.nextInt(4);
			int tz = z + random.nextInt(8) - random.nextInt(8);
			if(world.getBlockId(tx, ty, tz) == 0 && Tile.GRASS.canPlaceBlockAt(world, tx, ty, tz)){
				world.setBlockNoUpdate(tx, ty, tz, Block.tickingGrass.id);
			}
		}
		
		return true;
	}

}
