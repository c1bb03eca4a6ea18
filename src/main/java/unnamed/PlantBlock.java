/*
 * Defines a decoration block with separate top, side and bottom textures. It ticks randomly but
 * does nothing on a tick, drops its own id, and calls the entity's interact when touched. The
 * two-argument constructor uses one texture for all faces, and the five-argument form lets the
 * caller choose the material.
 */
package unnamed;

import java.util.Random;

public class PlantBlock extends Block {
    private int topTexture;
    private int sideTexture;
    private int bottomTexture;

    private int droppedId;

    public PlantBlock(int id, int texture) {
        this(id, texture, texture, texture);
    }

    public PlantBlock(int id, int topTexture, int sideTexture, int bottomTexture) {
        super(id, Material.DECORATION);
        // The inherited texture field also gets the side texture, next to the per-face fields.
        this.texture = sideTexture;
        this.setTickRandomly(true);
        this.topTexture = topTexture;
        this.sideTexture = sideTexture;
        this.bottomTexture = bottomTexture;
        // droppedId always equals this block's id, so idDropped returns the block itself.
        this.droppedId = id;
    }

    public PlantBlock(int id, int topTexture, int sideTexture, int bottomTexture, Material material) {
        super(id, material);
        this.texture = sideTexture;
        this.setTickRandomly(true);
        this.topTexture = topTexture;
        this.sideTexture = sideTexture;
        this.bottomTexture = bottomTexture;
        this.droppedId = id;
    }

    /**
     * Side 1 gives topTexture and side 0 gives bottomTexture; every other side value gives sideTexture.
     */
    @Override
    public int getTextureForSide(int side) {
        return side == 1 ? this.topTexture : (side == 0 ? this.bottomTexture : this.sideTexture);
    }

    @Override
    public void randomTick(World world, int x, int y, int z, Random random) {
    }

    @Override
    public int idDropped(int data, Random random) {
        return this.droppedId;
    }

    @Override
    public boolean onInteract(World world, int x, int y, int z, Entity entity) {
        entity.interact();
        // Returns true after entity.interact() whatever that call did.
        return true;
    }
}
