package unnamed;

/** A material that neither is solid, blocks light, nor holds up what stands on it. */
public class GasMaterial extends DefaultFlags {
    @Override
    public boolean isOpaque() {
        return false;
    }
}
