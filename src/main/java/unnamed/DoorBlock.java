/*
 * Places a two-block door on the top face of a clicked block, taking the door block from the
 * three-argument constructor or else choosing it by material. The placer's yaw sets the facing,
 * and nearby doors and solid blocks decide which side the hinge goes on. On success the lower half
 * gets the rotation value, the upper half gets that value plus 8, and the stack loses one item.
 */
package unnamed;

public class DoorBlock extends Item {
	private Material doorMaterial;
	private Block doorBlock = null;

	public DoorBlock(int id, Material material, Block door) {
		this(id, material);
		doorBlock = door;
	}

	public DoorBlock(int id, Material material) {
		super(id);
		doorMaterial = material;
		maxStackSize = 64;
		maxDamage = 1;
	}

	@Override
	public boolean onItemUse(ItemStack stack, Entity entity, World world, int x, int y, int z, int side) {
		// Only the top face (side 1) is accepted, and y is then raised so the lower half sits
		// above the clicked block.
		if (side != 1) {
			return false;
		}
		
		y++;

		// A door passed to the constructor takes priority; otherwise grass material picks the
		// grass door and any other material the default door.
		Block door = doorBlock;
		if (door == null) {
			if (doorMaterial == Material.GRASS) {
				door = Block.grassDoor;
			} else {
				door = Block.defaultDoor;
			}
		}

		if (!door.canPlaceBlockAt(world, x, y, z)) {
			return false;
		}

		// Yaw is mapped to a quarter turn, e.g. yaw 0: 180*4/360 - 0.5 = 1.5, floor 1. The & 3
		// keeps negative values within 0..3.
		int rot = MathUtil.floor((entity.yaw + 180.0F) * 4F / 360F - 0.5D) & 3;
		int offsetX = 0;
		int offsetZ = 0;

		if (rot == 0) {
			offsetZ = 1;
		}

		if (rot == 1) {
			offsetX = -1;
		}

		if (rot == 2) {
			offsetZ = -1;
		}

		if (rot == 3) {
			offsetX = 1;
		}

		// The neighbours on each side along the offset axis are checked at both door heights, so
		// each count is 0 to 2.
		int solidLeft = ((world.isSolid(x - offsetX, y, z - offsetZ)) ? 1 : 0) + ((world.isSolid(x - offsetX, y + 1, z - offsetZ)) ? 1 : 0);
		int solidRight = ((world.isSolid(x + offsetX, y, z + offsetZ)) ? 1 : 0) + ((world.isSolid(x + offsetX, y + 1, z + offsetZ)) ? 1 : 0);

		int doorsLeft = 0;
		if (world.getBlockId(x - offsetX, y, z - offsetZ) == door.id || world.getBlockId(x - offsetX, y + 1, z - offsetZ) == door.id) {
			doorsLeft++;
		}

		int doorsRight = 0;
		if (world.getBlockId(x + offsetX, y, z + offsetZ) == door.id || world.getBlockId(x + offsetX, y + 1, z + offsetZ) == door.id) {
			doorsRight++;
		}

		boolean reverse = false;

		// A matching door on the left only flips the hinge so the two doors pair up; otherwise the
		// side with more solid blocks decides.
		if (doorsLeft != 0 && doorsRight == 0) {
			reverse = true;
		} else if (solidRight > solidLeft) {
			reverse = true;
		}

		if (reverse) {
			// A reversed door steps one quarter turn back and adds 4, e.g. rot 0 becomes 3 + 4 =
			// 7, so reversed values run 4 to 7.
			rot = rot - 1 & 3;
			rot += 4;
		}

		world.setBlock(x, y, z, door.id);
		world.setBlockData(x, y, z, rot);
		world.setBlock(x, y + 1, z, door.id);
		world.setBlockData(x, y + 1, z, rot + 8);

		stack.count--;
		return true;
	}
}
