/*
 * A thin glass pane that clings to one face of a solid neighbour, with its block data (2 to 7)
 * recording which face. Placement picks the face, and a neighbour change rechecks it and drops the
 * pane once that support is no longer solid. Both bounding-box methods shrink the block to a
 * 0.125-thick slab on the supporting side. Data 2 and 3 mean support at z+1 and z−1, 4 and 5 at
 * x+1 and x−1, and 6 and 7 at y+1 and y−1.
 */
package unnamed;

import java.util.Random;

public class PaneBlock extends Block {
    public PaneBlock(int id, int texture) {
        super(id, texture, Material.GLASS);
    }

    @Override
    public AABB getSelectionBoundingBox(World world, int x, int y, int z) {
        int data = world.getBlockData(x, y, z);
        // The slab spans 0.125 of the cell, so for data 2 it covers z from 0.875 to 1, against the
        // supporting block.
        float thickness = 0.125F;
        switch(data) {
            case 2: setBounds(0, 0, 1 - thickness, 1, 1, 1); break;
            case 3: setBounds(0, 0, 0, 1, 1, thickness); break;
            case 4: setBounds(1 - thickness, 0, 0, 1, 1, 1); break;
            case 5: setBounds(0, 0, 0, thickness, 1, 1); break;
            case 6: setBounds(0, 1 - thickness, 0, 1, 1, 1); break;
            // Data outside 2 to 7 matches no case, and the bounds are not set here.
            case 7: setBounds(0, 0, 0, 1, thickness, 1); break;
        }
        return super.getSelectionBoundingBox(world, x, y, z);
    }

    @Override
    public AABB getCollisionBoundingBox(World world, int x, int y, int z) {
        int data = world.getBlockData(x, y, z);
        float thickness = 0.125F;
        // Must match getSelectionBoundingBox so that the collision box equals the visible pane.
        switch(data) {
            case 2: setBounds(0, 0, 1 - thickness, 1, 1, 1); break;
            case 3: setBounds(0, 0, 0, 1, 1, thickness); break;
            case 4: setBounds(1 - thickness, 0, 0, 1, 1, 1); break;
            case 5: setBounds(0, 0, 0, thickness, 1, 1); break;
            case 6: setBounds(0, 1 - thickness, 0, 1, 1, 1); break;
            case 7: setBounds(0, 0, 0, 1, thickness, 1); break;
        }
        return super.getCollisionBoundingBox(world, x, y, z);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean canProvidePower() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 8;
    }

    @Override
    public boolean canSurvive(World world, int x, int y, int z) {
        // True as soon as any of the six neighbours is solid, checked below, above, west, east,
        // north and south in that order.
        return world.isSolid(x, y - 1, z) ? true : (world.isSolid(x, y + 1, z) ? true : (world.isSolid(x - 1, y, z) ? true : (world.isSolid(x + 1, y, z) ? true : (world.isSolid(x, y, z - 1) ? true : world.isSolid(x, y, z + 1)))));
    }

    @Override
    public void onBlockPlaced(World world, int x, int y, int z, int side) {
        int connection = world.getBlockData(x, y, z);
        // This reads as (connection == 0 or side == 2) and solid at z+1, and each branch below
        // follows the same pattern. With data 0, the first solid neighbour in the order z+1, z−1,
        // x+1, x−1, y+1, y−1 wins, so a pane with only the block below solid ends up as 7. With
        // nonzero data, only the branch whose number equals side can match. If nothing matches,
        // the existing data is kept, so with no solid neighbour it stays 0.
        if(!(connection != 0 && side != 2 || !world.isSolid(x, y, z + 1))) {
            connection = 2;
        } else if(!(connection != 0 && side != 3 || !world.isSolid(x, y, z - 1))) {
            connection = 3;
        } else if(!(connection != 0 && side != 4 || !world.isSolid(x + 1, y, z))) {
            connection = 4;
        } else if(!(connection != 0 && side != 5 || !world.isSolid(x - 1, y, z))) {
            connection = 5;
        } else if(!(connection != 0 && side != 6 || !world.isSolid(x, y + 1, z))) {
            connection = 6;
        } else if(!(connection != 0 && side != 7 || !world.isSolid(x, y - 1, z))) {
            connection = 7;
        }
        // Written back even when unchanged.
        world.setBlockData(x, y, z, connection);
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        int data = world.getBlockData(x, y, z);
        // Only the face named by the data counts, so data outside 2 to 7, such as a pane placed
        // with no solid neighbour, is never connected and drops on the first neighbour change.
        int connected = 0;
        if(data == 2 && world.isSolid(x, y, z + 1)) {
            connected = 1;
        }
        if(data == 3 && world.isSolid(x, y, z - 1)) {
            connected = 1;
        }
        if(data == 4 && world.isSolid(x + 1, y, z)) {
            connected = 1;
        }
        if(data == 5 && world.isSolid(x - 1, y, z)) {
            connected = 1;
        }
        if(data == 6 && world.isSolid(x, y + 1, z)) {
            connected = 1;
        }
        if(data == 7 && world.isSolid(x, y - 1, z)) {
            connected = 1;
        }
        if(connected == 0){
            // Dropped before being cleared to id 0, passing the current data along.
            dropBlockAsItem(world, x, y, z, data);
            world.setBlock(x, y, z, 0);
        }
        super.onNeighborBlockChange(world, x, y, z, neighborId);
    }

    @Override
    public int quantityDropped(Random random) {
        return 1;
    }
}
