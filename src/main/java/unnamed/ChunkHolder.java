package unnamed;

/**
 * One chunk column of 16x128x16 blocks: ids in a byte array indexed x << 11 | z << 7 | y, with
 * data, sky light and block light as nibbles at the same index, and the height of each column.
 */
public class ChunkHolder {
    public final World world;
    public final int x;
    public final int z;
    public final byte[] blocks;
    public final NibbleArray data = new NibbleArray(32768);
    public final NibbleArray skyLight = new NibbleArray(32768);
    public final NibbleArray blockLight = new NibbleArray(32768);
    /** Per column (index z << 4 | x), the lowest y above the highest non-air block. */
    public final byte[] heightMap = new byte[256];
    public boolean populated = false;

    public ChunkHolder(World world, byte[] blocks, int x, int z) {
        this.world = world;
        this.blocks = blocks;
        this.x = x;
        this.z = z;
    }

    /** Ends generation: works out every column's height and sky light from the blocks. */
    public void finishGeneration() {
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                updateColumn(lx, lz);
            }
        }
    }

    /** Sky light is 15 down to the first block that dims it, then drops by each block's opacity. */
    private void updateColumn(int lx, int lz) {
        int height = 128;
        while (height > 0 && this.blocks[lx << 11 | lz << 7 | height - 1] == 0) {
            height--;
        }
        this.heightMap[lz << 4 | lx] = (byte) height;
        int light = 15;
        for (int y = 127; y >= 0; y--) {
            int id = getBlockId(lx, y, lz);
            if (id != 0) {
                light = Math.max(0, light - Block.LIGHT_OPACITY[id]);
            }
            this.skyLight.setNibble(lx, y, lz, light);
        }
    }

    public int getBlockId(int lx, int y, int lz) {
        return this.blocks[lx << 11 | lz << 7 | y] & 0xff;
    }

    public void setBlock(int lx, int y, int lz, int id) {
        this.blocks[lx << 11 | lz << 7 | y] = (byte) id;
        updateColumn(lx, lz);
    }

    public int getMetadata(int lx, int y, int lz) {
        return this.data.getNibble(lx, y, lz);
    }

    public void setMetadata(int lx, int y, int lz, int value) {
        this.data.setNibble(lx, y, lz, value);
    }

    public int getSkyLight(int lx, int y, int lz) {
        return this.skyLight.getNibble(lx, y, lz);
    }

    public int getBlockLight(int lx, int y, int lz) {
        return this.blockLight.getNibble(lx, y, lz);
    }

    public int getHeight(int lx, int lz) {
        return this.heightMap[lz << 4 | lx] & 0xff;
    }
}
