package unnamed;

import java.util.Random;

public class OreBlock extends Block {

    private int width;
    private int height;
    private int depth;
    private int rarity;

    public OreBlock(int i, int width, int height, int depth) {
        super(i, Material.DEFAULT);
        texture = height;
        setSolid(true);

        this.width = width;
        this.height = height;
        this.depth = depth;
        // The id passed to the superclass also serves as the rarity that idDropped returns.
        rarity = i;
    }

    public OreBlock(int i, int width, int height, int depth, Material material) {
        super(i, material);
        texture = height;
        setSolid(true);
        this.width = width;
        this.height = height;
        this.depth = depth;
        rarity = i;
    }

    @Override
    public int getTextureForSide(int dimension) {
        // Axis 1 returns width and axis 0 returns depth. Any other value, including negatives,
        // falls through to height.
        if (dimension == 1) {
            return width;
        }
        if (dimension == 0) {
            return depth;
        }
        return height;
    }

    @Override
    public void randomTick(World iblockaccess, int i, int j, int k, Random random) {
    }

    @Override
    public int idDropped(int metadata, Random random) {
        return rarity;
    }
}
