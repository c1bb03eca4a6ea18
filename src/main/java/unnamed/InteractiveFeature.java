package unnamed;

public class InteractiveFeature extends BaseBlock {

  public boolean active = true;

  public InteractiveFeature(
      final int width, final int height, final Material floor, final boolean filled) {
    super(width, height, floor, filled);
    this.width = width;
    this.height = height;
  }

  public int width;
  public int height;

  @Override
  public int getTextureAt(
      final World level, final int x, final int y, final int z, final int baseHeight) {
    // Inactive features report 160 regardless of position.
    return this.active ? this.height : 160;
  }

  @Override
  public boolean onInteract(
      final World level, final int x, final int y, final int z, final Entity entity) {
    // Only touches from an entity with no rider flip the state; a true return reports the toggle.
    if (entity.rider == null) {
      this.active = !this.active;
      level.notifyBlockChange(x, y, z, this.width);
      return true;
    }

    return false;
  }
}
