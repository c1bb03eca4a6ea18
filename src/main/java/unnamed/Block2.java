package unnamed;

/** Block under the name some blocks and the door item use. */
public class Block2 extends Block {
    public Block2(int id, Material material) {
        super(id, material);
    }

    public Block2(int id, int texture, Material material) {
        super(id, texture, material);
    }
}
