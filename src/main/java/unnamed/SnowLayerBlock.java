/*
 * A snow layer block that drops snowballs and, when placed, stores a horizontal facing chosen from
 * its neighbours as block data. Texture lookups and the heavy variant's snowflake particles both
 * read that stored facing.
 */
package unnamed;

import java.util.Random;

public class SnowLayerBlock
extends BaseBlock {

    /**
     * When true, side textures step back two slots from the base texture instead of one, and
     * animateTick emits particles.
     */
    private final boolean heavy;

    public SnowLayerBlock(int id, int texture, boolean heavy) {
        super(id, Material.DIRT);
        this.texture = texture;
        this.heavy = heavy;
    }

    @Override
    public int idDropped(int data, Random random) {
        return Item.snowball.shiftedId;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        super.onBlockAdded(world, x, y, z);
        this.updateFacing(world, x, y, z);
    }

    // Faces away from the solid neighbour when exactly one side of an axis is solid.
    private void updateFacing(World world, int x, int y, int z) {
        int north = world.getBlockId(x, y, z - 1);
        int south = world.getBlockId(x, y, z + 1);
        int west = world.getBlockId(x - 1, y, z);
        int east = world.getBlockId(x + 1, y, z);
        // 3 is kept when neither axis has exactly one solid side. Later checks override earlier
        // ones, so the east-west axis wins: solid north and west gives 3, then 5.
        int facing = 3;
        if (BlockStates.SOLID_FACES[north] && !BlockStates.SOLID_FACES[south]) {
            facing = 3;
        }
        if (BlockStates.SOLID_FACES[south] && !BlockStates.SOLID_FACES[north]) {
            facing = 2;
        }
        if (BlockStates.SOLID_FACES[west] && !BlockStates.SOLID_FACES[east]) {
            facing = 5;
        }
        if (BlockStates.SOLID_FACES[east] && !BlockStates.SOLID_FACES[west]) {
            facing = 4;
        }
        world.setBlockData(x, y, z, facing);
    }

    @Override
    public int getTextureAt(World world, int x, int y, int z, int side) {
        // Sides 1 and 0 use the snow block texture. The side equal to the stored facing uses the
        // base texture, and the others use texture-1, or texture-2 when heavy.
        return side == 1 || side == 0 ? BlockStates.SNOW_BLOCK.texture : (side != world.getBlockData(x, y, z) ? (this.heavy ? this.texture - 2 : this.texture - 1) : this.texture);
    }

    @Override
    public int getTextureForSide(int side) {
        // Same choice without a world, treating side 3 as the facing.
        return side == 1 || side == 0 ? BlockStates.SNOW_BLOCK.texture : (side != 3 ? (this.heavy ? this.texture - 2 : this.texture - 1) : this.texture);
    }

    @Override
    public void animateTick(World world, int x, int y, int z, Random random) {
        if (this.heavy) {
            int facing = world.getBlockData(x, y, z);
            float centerX = x + 0.5f;
            // Height falls within the lower 6/16 of the block; 0.52 places the particle just past
            // the faced side, spread shifts it up to 0.3 along that face, and variant is 1 to 3.
            float particleY = y + 0.0f + random.nextFloat() * 6.0f / 16.0f;
            float centerZ = z + 0.5f;
            float offset = 0.52f;
            float spread = random.nextFloat() * 0.6f - 0.3f;
            int variant = random.nextInt(3) + 1;
            // Only data values 2 to 5 emit a particle, each drifting slowly downward.
            if (facing == 4) {
                world.addParticle("snowflake" + variant, centerX - offset, particleY, centerZ + spread, 0.0, -0.01, 0.0);
            } else if (facing == 5) {
                world.addParticle("snowflake" + variant, centerX + offset, particleY, centerZ + spread, 0.0, -0.01, 0.0);
            } else if (facing == 2) {
                world.addParticle("snowflake" + variant, centerX + spread, particleY, centerZ - offset, 0.0, -0.01, 0.0);
            } else if (facing == 3) {
                world.addParticle("snowflake" + variant, centerX + spread, particleY, centerZ + offset, 0.0, -0.01, 0.0);
            }
        }
    }

    @Override
    public boolean canPassEntity(World world, int x, int y, int z, Entity entity) {
        SnowLayerState state = (SnowLayerState)world.getBlockEntity(x, y, z);
        return true;
    }

    public static void dropSnow(boolean heavyVariant, World world, int x, int y, int z) {
        // Data and block entity are read before the drop and written back after it, so the block
        // keeps its facing and state.
        int data = world.getBlockData(x, y, z);
        ParticleOptions state = world.getBlockEntity(x, y, z);
        if (heavyVariant) {
            world.dropItem(x, y, z, Block.snow.id);
        } else {
            world.dropItem(x, y, z, Item.snowball.shiftedId);
        }
        world.setBlockData(x, y, z, data);
        world.setBlockEntity(x, y, z, state);
    }

    @Override
    public ParticleOptions createBlockEntity(World world, int x, int y, int z) {
        return new SnowLayerState();
    }
}
