/*
 * Defines a fixed set of shared material constants, each an instance of Material or of its
 * subclasses DefaultFlags, LiquidMaterial or GasMaterial. Callers read a material's behaviour
 * through the boolean property queries, and subclasses may override those queries. A separate
 * private flag is set inline on a few constants when they are created.
 */
package unnamed;

public class Material {

    /**
     * Material does not override equals, so two constants are equal only when they are the same
     * object, even where two constants are built the same way, such as STONE and DIRT.
     */
    public static final Material AIR = new DefaultFlags();
    public static final Material STONE = new Material();
    /**
     * setFlagged runs on the new object before the assignment, so GRASS is already flagged when
     * the constant is first readable.
     */
    public static final Material GRASS = (new Material()).setFlagged();
    public static final Material DIRT = new Material();
    public static final Material SAND = new Material();
    public static final Material LAVA = new LiquidMaterial();
    public static final Material LEAVES = (new Material()).setFlagged();
    public static final Material WATER = new LiquidMaterial();
    public static final Material GAS = new GasMaterial();
    public static final Material ICE = new Material();
    public static final Material SNOW = (new Material()).setFlagged();
    public static final Material CLAY = new DefaultFlags();
    public static final Material CACTUS = new Material();
    public static final Material SMOKE = new GasMaterial();
    public static final Material FIRE = new Material();
    public static final Material GLASS = (new Material()).setFlagged();
    public static final Material WEB = new Material();
    public static final Material METAL = new Material();
    public static final Material VAPOR = new GasMaterial();
    public static final Material PLANT = new Material();
    public static final Material MOSS = new Material();
    public static final Material PORTAL = new Material();
    public static final Material DECORATION = new GasMaterial();
    public static final Material SOLID = new Material();
    public static final Material WOOD = new Material();
    public static final Material LAYER = new GasMaterial();
    public static final Material CARPET = new GasMaterial();
    public static final Material DEFAULT = new Material();
    public static final Material CLOTH = new Material();
    /**
     * Starts false for every instance and is never cleared, because the only code that writes it
     * sets it to true.
     */
    private boolean flagged;

    /**
     * Base defaults are not burnable, solid, opaque and supporting; subclasses may override any
     * of them.
     */
    public boolean canBurn() {
        return false;
    }

    public boolean isSolid() {
        return true;
    }

    public boolean isOpaque() {
        return true;
    }

    public boolean blocksLight() {
        return true;
    }

    public boolean isSupporting() {
        return true;
    }

    /**
     * Private and returns this so the constants can set the flag inline; only GRASS, LEAVES, SNOW
     * and GLASS call it.
     */
    private Material setFlagged() {
        this.flagged = true;
        return this;
    }
    
    /**
     * Since setFlagged is private and is called only in these initializers, any Material created
     * elsewhere reports false.
     */
    public boolean isFlagged() {
    	return this.flagged;
    }
}
