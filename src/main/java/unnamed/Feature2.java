package unnamed;

/** BaseBlock under the name the cave and interactive blocks extend. */
public class Feature2 extends BaseBlock {
    public Feature2(int id, int texture, Material material, boolean showInnerFaces) {
        super(id, texture, material, showInnerFaces);
    }
}
