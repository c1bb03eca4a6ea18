package unnamed;

/** A material that neither is solid, blocks light, nor holds up what stands on it. */
public class GasMaterial extends Material {
    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean blocksLight() {
        return false;
    }

    @Override
    public boolean isReplaceable() {
        return false;
    }
}
