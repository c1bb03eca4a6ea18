/*
 * Holds a mutable 3D point and measures its horizontal distance to other points.
 */
package unnamed;

public class Position3D {

    public double posX;
    public double posY;
    public double posZ;

    public Position3D(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Ignores y: from (0,5,0) to x=3, z=4 gives 5.
     */
    public double distanceXZ(double x, double z) {
        return Math.sqrt(Math.pow(this.posX - x, 2) + Math.pow(this.posZ - z, 2));
    }
}
