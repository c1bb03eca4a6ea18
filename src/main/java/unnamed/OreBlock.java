package unnamed;

import java.util.Random;

public class OreBlock extends Block {

    private int topTexture;
    private int sideTexture;
    private int bottomTexture;
    private int droppedId;

    public OreBlock(int id, int topTexture, int sideTexture, int bottomTexture) {
        super(id, Material.DEFAULT);
        texture = sideTexture;
        setSolid(true);

        this.topTexture = topTexture;
        this.sideTexture = sideTexture;
        this.bottomTexture = bottomTexture;
        // The id passed to the superclass also serves as the id that idDropped returns.
        droppedId = id;
    }

    public OreBlock(int id, int topTexture, int sideTexture, int bottomTexture, Material material) {
        super(id, material);
        texture = sideTexture;
        setSolid(true);
        this.topTexture = topTexture;
        this.sideTexture = sideTexture;
        this.bottomTexture = bottomTexture;
        droppedId = id;
    }

    @Override
    public int getTextureForSide(int side) {
        // Side 1 returns topTexture and side 0 returns bottomTexture. Any other value, including negatives,
        // falls through to sideTexture.
        if (side == 1) {
            return topTexture;
        }
        if (side == 0) {
            return bottomTexture;
        }
        return sideTexture;
    }

    @Override
    public void randomTick(World world, int x, int y, int z, Random random) {
    }

    @Override
    public int idDropped(int data, Random random) {
        return droppedId;
    }
}
