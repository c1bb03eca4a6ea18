/*
 * Sets fire in a ring around the entity when the item is right-clicked. onItemRightClick walks 16
 * points three blocks out from the entity's block, and spreadFlame moves each point up or down to
 * a surface before setting fire there.
 */
package unnamed;

public class FlameFeature extends SwordItem
    {
        int[] flameOffsets = new int[] { 3, 0, 3, 1, 2, 2, 1, 3, 0, 3, -1, 3, -2, 2, -3, 1, -3, 0, -3, -1, -2, -2, -1, -3, 0, -3, 1, -3, 2, -2, 3, -1, };

        public FlameFeature(int id)
        {
            super(id, 2);
        }

        /**
         * Only id 0 and snow count as passable, so fire can take the place of snow.
         */
        public boolean isPassable(int blockId)
        {
            return blockId == 0 || blockId == Block.snow.id;
        }

        public void spreadFlame(World world, int x, int y, int z, int depth)
        {
            // Each move adds one to depth, so a point stops after six moves and sets no fire if it
            // hasn't found a surface by then.
            if(depth == 6)
            {
                return;
            }
            int blockId = world.getBlockId(x, y, z);
            int blockBelow = world.getBlockId(x, y - 1, z);
            // Moves down through passable blocks and up out of others; it stops when a passable
            // block sits on a solid one, and sets fire there.
            if(isPassable(blockId))
            {
                // For example, start at y 64 with 63 passable and 62 solid: 64 moves down to 63,
                // and 63 catches fire.
                if(isPassable(blockBelow))
                {
                    spreadFlame(world, x, y - 1, z, depth + 1);
                } else
                {
                    world.setBlock(x, y, z, Block.FIRE.id);
                }
            } else
            {
                spreadFlame(world, x, y + 1, z, depth + 1);
            }
        }

        @Override
		public ItemStack onItemRightClick(ItemStack itemStack, World world, Entity entity)
        {
            // The int cast truncates toward zero, so a negative coordinate such as -2.5 becomes
            // -2, not -3.
            int x = (int)entity.x;
            int y = (int)entity.y;
            int z = (int)entity.z;
            world.addParticle("ext.useflame", (float)entity.x, (float)entity.y + 0.5F, (float)entity.z, 0.4F, (random.nextFloat() * 0.3F) + 0.7F, 0.0D);
            // flameOffsets holds 16 (x, z) pairs, so this runs 16 times.
            for(int i = 0; i != flameOffsets.length / 2; i++)
            {
                spreadFlame(world, x + flameOffsets[i * 2], y, z + flameOffsets[(i * 2) + 1], 0);
            }

            return itemStack;
        }
    }
