/*
 * A randomly ticked wood block that drops logs. Under dark solid cover it may turn into a log. In
 * bright light it may instead turn a nearby log with a lit, non-solid block above into leaves.
 */
package unnamed;

import java.util.Random;

public class TreeFeature extends Block
{
	protected TreeFeature(int id) {
		super(id, Material.WOOD);
	    this.texture = 3;
	    this.setTickRandomly(true);
	}

    @Override
    public void randomTick(World level, int x, int y, int z, Random random) {
        if(level.getLightLevel(x, y+1, z) < 4 && level.getBlockMaterial(x, y+1, z).isSolid()) {
            // Only one in four such dark, covered ticks converts this block.
            if (random.nextInt(4) == 0) {
            	level.setBlock(x, y, z, Block.LOG.id);
            }
        } else if(level.getLightLevel(x, y+1, z) >= 9) {
            // The offsets span -1 to 1 on x and z, and -3 to 1 on y.
            int localX = x + random.nextInt(3) - 1;
            int localY = y + random.nextInt(5) - 3;
            int localZ = z + random.nextInt(3) - 1;

            if (level.getBlockId(localX, localY, localZ) == Block.LOG.id && level.getLightLevel(localX, localY+1, localZ) >= 4 && !level.getBlockMaterial(localX, localY+1, localZ).isSolid()) {
                level.setBlock(localX, localY, localZ, Block.LEAVES.id);
            }
        }
    }
    
    @Override
    public int idDropped(int data, Random random) {
        return Block.LOG.idDropped(0, random);
    }

}
