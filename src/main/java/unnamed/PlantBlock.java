package unnamed;

import java.util.Random;

public class PlantBlock extends Block {
    private int sizeX;
    private int sizeY;
    private int sizeZ;

    private int yOffset;

    public PlantBlock(int id, int texture) {
        this(id, texture, texture, texture);
    }

    public PlantBlock(int id, int sizeX, int sizeY, int sizeZ) {
        super(id, Material.DECORATION);
        this.texture = sizeY;
        this.setTickRandomly(true);
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.yOffset = id;
    }

    public PlantBlock(int id, int sizeX, int sizeY, int sizeZ, Material mat) {
        super(id, mat);
        this.texture = sizeY;
        this.setTickRandomly(true);
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.yOffset = id;
    }

    /**
     * Side 1 gives sizeX and side 0 gives sizeZ; every other side value gives sizeY.
     */
    @Override
    public int getTextureForSide(int side) {
        return side == 1 ? this.sizeX : (side == 0 ? this.sizeZ : this.sizeY);
    }

    @Override
    public void randomTick(World world, int x, int y, int z, Random random) {
    }

    /**
     * Ignores data and random, so every call returns the value fixed in the constructor.
     */
    @Override
    public int idDropped(int data, Random random) {
        return this.yOffset;
    }

    @Override
    public boolean onInteract(World world, int x, int y, int z, Entity entity) {
        entity.interact();
        return true;
    }
}
