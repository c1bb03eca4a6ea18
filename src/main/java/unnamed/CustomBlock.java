/*
 * Block type built from an id and texture, always with solid material.
 */
package unnamed;

public class CustomBlock extends Block {

    protected CustomBlock(int id, int texture) {
        super(id, texture, Material.SOLID);
    }
}
