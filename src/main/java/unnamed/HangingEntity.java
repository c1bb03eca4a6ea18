package unnamed;

/**
 * An entity hung on the face of a block. Facing 0 hangs on the -z face, 1 on -x, 2 on +z, 3 on +x.
 */
public class HangingEntity extends Entity {
	private static final int[] OFFSET_X = {0, -1, 0, 1};
	private static final int[] OFFSET_Z = {-1, 0, 1, 0};

	public int blockX;
	public int blockY;
	public int blockZ;
	public int facing;

	public HangingEntity(World world, int x, int y, int z, int facing) {
		super(world);
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;
		this.facing = facing;
		this.yaw = facing * 90.0F;
		this.setSize(0.5F, 0.5F);
		this.yOffset = 0.25F;
		this.setPosition(x + 0.5D + OFFSET_X[facing] * 0.75D, y + 0.5D, z + 0.5D + OFFSET_Z[facing] * 0.75D);
	}

	/** Valid on a block whose face is free of blocks and of other hanging entities. */
	public boolean isPlacementValid() {
		if (this.level.getBlockId(this.blockX, this.blockY, this.blockZ) == 0
				|| this.level.getBlockId(this.blockX + OFFSET_X[this.facing], this.blockY, this.blockZ + OFFSET_Z[this.facing]) != 0) {
			return false;
		}
		for (Object other : this.level.getEntitiesOfClass(HangingEntity.class, this.bounds)) {
			if (other != this) {
				return false;
			}
		}
		return true;
	}
}
