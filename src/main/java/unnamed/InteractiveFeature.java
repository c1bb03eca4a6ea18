/*
 * A block whose texture switches between its own texture and the fixed index 160 as an on/off flag
 * flips on interaction; the flag lives on this block object rather than per position.
 */
package unnamed;

public class InteractiveFeature extends BaseBlock {

  public boolean active = true;

  public InteractiveFeature(
      final int id, final int texture, final Material material, final boolean showInnerFaces) {
    super(id, texture, material, showInnerFaces);
  }

  @Override
  public int getTextureAt(
      final World level, final int x, final int y, final int z, final int side) {
    // While inactive, every side at every position returns 160.
    return this.active ? this.texture : 160;
  }

  @Override
  public boolean onInteract(
      final World level, final int x, final int y, final int z, final Entity entity) {
    // Only entities without a rider toggle the flag; otherwise the interaction is reported as
    // unhandled by returning false.
    if (entity.rider == null) {
      this.active = !this.active;
      level.notifyBlockChange(x, y, z, this.id);
      return true;
    }

    return false;
  }
}
