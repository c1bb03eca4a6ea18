/*
 * A thin plate block that sits on a supporting block, switches its data between 0 (released) and 1
 * (pressed) depending on whether entities are in a box just above it, and gives power while
 * pressed. onEntityCollision runs updatePressedState when the plate is not already pressed, and
 * updateTick runs it when it is. While pressed, the plate schedules another check every 20, so it
 * releases once the box is empty. Each change notifies the plate's own position and the block
 * below, marks the block dirty and plays a click.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlockFence extends Block {
    /**
     * Chooses which entity class updatePressedState searches for; it is set only in the
     * constructor.
     */
    private EntityFilter filter;

    protected BlockFence(int id, int texture, EntityFilter filter) {
        super(id, texture, Material.DIRT);
        this.filter = filter;
        setTickRandomly(true);
        float edge = 0.0625F;
        // A 1/16 inset on each horizontal side gives a plate spanning 0.0625 to 0.9375, and it is
        // 1/32 tall, matching the pressed bounds in setBlockBoundsBasedOnState.
        setBounds(edge, 0.0F, edge, 1.0F - edge, 0.03125F, 1.0F - edge);
    }

    @Override
	public int getRenderType() {
        return 20;
    }

    @Override
	public AABB getCollisionBoundingBox(World world, int x, int y, int z) {
        return null;
    }

    @Override
	public boolean isOpaque() {
        return false;
    }

    @Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Uses the same support test that onNeighborBlockChange uses to decide when to drop the
        // plate.
        return world.isSupporting(x, y - 1, z);
    }

    @Override
	public void onBlockAdded(World world, int x, int y, int z) {
    	
    }

    @Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
    	 // Drops the block as an item and clears it to id 0 when isSupporting returns false for
    	 // the block below.
    	 int unsupported = 0;
         if (!world.isSupporting(x, y - 1, z)) unsupported = 1;
         
        if (unsupported != 0) {
            dropBlockAsItem(world, x, y, z,world.getBlockData(x, y, z));
            world.setBlock(x, y, z, 0);
        }
    }

    @Override
	public void updateTick(World world, int x, int y, int z, Random random) {
    	// Only a pressed plate rechecks, either from its own scheduled update or from the random
    	// ticks enabled in the constructor.
    	if (world.getBlockData(x, y, z) != 0) {
    		updatePressedState(world, x, y, z);
    	}
    }

    @Override
	public void onEntityCollision(World world, int x, int y, int z, Entity entity) {
    	// Skips the search when already pressed, which leaves release to the scheduled rechecks.
    	if (world.getBlockData(x, y, z) != 1) {
    		updatePressedState(world, x, y, z);
    	}
    }

    // Looks for matching entities on top of the block and switches its data between 0 and 1
    private void updatePressedState(World world, int x, int y, int z) {
        // Any data value other than 1 counts as released.
        int wasPressed = (world.getBlockData(x, y, z) == 1 ? 1 : 0);
        int pressed = 0;
        // The search box is inset 1/8 on each side and is 0.25 tall, so a plate at (10,64,5)
        // searches x 10.125 to 10.875, y 64 to 64.25 and z 5.125 to 5.875.
        float edge = 0.125F;
        List entities = null;

        if (filter == EntityFilter.everything) {
            entities = world.getEntitiesOfClass(Entity.class, AABB.getBoundingBox(x + edge, y, z + edge, x + 1 - edge, y + 0.25, z + 1 - edge));
        }

        if (filter == EntityFilter.mobs) {
            entities = world.getEntitiesOfClass(ItemShears.class, AABB.getBoundingBox(x + edge, y, z + edge, x + 1 - edge, y + 0.25, z + 1 - edge));
        }

        if (filter == EntityFilter.players) {
            entities = world.getEntitiesOfClass(EntityPlayer.class, AABB.getBoundingBox(x + edge, y, z + edge, x + 1 - edge, y + 0.25, z + 1 - edge));
        }

        // One matching entity is enough to press the plate.
        if (entities.size() > 0) pressed = 1;

        if (pressed != 0 && wasPressed == 0) {
            world.setBlockData(x, y, z, 1);
            world.notifyNeighbors(x, y, z, id);
            // The block below is notified too, because powersSide powers side 1 while pressed.
            world.notifyNeighbors(x, y - 1, z, id);
            world.markBlockDirty(x, y, z, x, y, z);
            world.playSound(x + 0.5, y + 0.1, z + 0.5, "random.click", 0.3F, 0.6F);
        }

        if (pressed == 0 && wasPressed != 0) {
            world.setBlockData(x, y, z, 0);
            world.notifyNeighbors(x, y, z, id);
            world.notifyNeighbors(x, y - 1, z, id);
            world.markBlockDirty(x, y, z, x, y, z);
            // Pitch 0.5 on release, against 0.6 on press, so the two clicks sound different.
            world.playSound(x + 0.5, y + 0.1, z + 0.5, "random.click", 0.3F, 0.5F);
        }

        if (pressed != 0) {
            // Keeps rechecking while pressed, because onEntityCollision does nothing once data is
            // 1, so these updates are what release the plate.
            world.scheduleBlockUpdate(x, y, z, id, 20);
        }
    }

    @Override
	public void onBlockRemoved(World world, int x, int y, int z) {
        // Only a plate that is giving power needs to tell neighbors that it is being removed.
        if (world.getBlockData(x, y, z) > 0) {
            world.notifyNeighbors(x, y, z, id);
            world.notifyNeighbors(x, y - 1, z, id);
        }

        super.onBlockRemoved(world, x, y, z);
    }

    @Override
	public void setBlockBoundsBasedOnState(World world, int x, int y, int z) {
        int pressed = (world.getBlockData(x, y, z) == 1 ? 1 : 0);
        float edge = 0.0625F;

        // A pressed plate is 1/32 tall and a released one 1/16.
        if (pressed != 0) {
            setBounds(edge, 0.0F, edge, 1.0F - edge, 0.03125F, 1.0F - edge);
        } else {
            setBounds(edge, 0.0F, edge, 1.0F - edge, 0.0625F, 1.0F - edge);
        }
    }

    @Override
	public boolean givesPower(World world, int x, int y, int z, int side) {
        // Gives power whenever data is positive, and powersSide limits that to side 1.
        return world.getBlockData(x, y, z) > 0;
    }

    @Override
	public boolean powersSide(World world, int x, int y, int z, int side) {
        return world.getBlockData(x, y, z) == 0 ? false : side == 1;
    }

    @Override
	public boolean isSolid() {
        return true;
    }
}
