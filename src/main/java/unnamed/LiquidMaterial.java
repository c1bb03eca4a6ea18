package unnamed;

/** A material that is neither solid nor opaque and holds nothing up. */
public class LiquidMaterial extends Material {
    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean isSupporting() {
        return false;
    }
}
