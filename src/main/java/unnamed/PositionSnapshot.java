/*
 * Bundles an integer x, y, z position with a long time value, all set once by the constructor.
 */
package unnamed;

class PositionSnapshot
{
    int xPos;
    int yPos;
    int zPos;
    long timestamp;

    public PositionSnapshot(int x, int y,
                            int z, long time)
    {
        xPos = x;
        yPos = y;
        zPos = z;
        timestamp = time;
    }
}
