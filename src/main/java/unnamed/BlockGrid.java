/*
 * Writes stone columns at four x,z spots offset by 1 or 14 from the stored vector's gridX and
 * gridY, and writes each one only when ShapePacker.isInsideCell accepts it for the current cell.
 */
package unnamed;

public class BlockGrid extends SizedFactory
{
    private final Vector2i size;

    public BlockGrid(Vector2i size)
    {
        this.size = size;
    }

    @Override
    public Vector2i getStart()
    {
        // The start is fixed at (1, 1) whatever the size is.
        return new Vector2i(1, 1);
    }

    @Override
    public Vector2i getEnd()
    {
        return size;
    }

    @Override
    public SizedFactory offset(int dx, int dz)
    {
        // Builds a new grid rather than changing this one.
        return new BlockGrid(size.offset(dx, dz));
    }

    // Fills a stone column from y = 128 down to 1 at each of the four corner cells inset from the origin.
    @Override
    public boolean placeInCell(World world, int cellX, int cellZ)
    {
        // Example: gridX = 0 and gridY = 0 put the columns at x,z (1,1), (14,1), (1,14) and
        // (14,14), and y runs from 128 down to 1 but never reaches 0.
        if (ShapePacker.isInsideCell(cellX, cellZ, size.gridX + 1, size.gridY + 1))
        {
            for (int y = 128; y > 0; y--)
            {
                world.setBlock(size.gridX + 1, y, size.gridY + 1, Block.DEFAULT_STATES.STONE);
            }
        }
        if (ShapePacker.isInsideCell(cellX, cellZ, size.gridX + 14, size.gridY + 1))
        {
            for (int y = 128; y > 0; y--)
            {
                world.setBlock(size.gridX + 14, y, size.gridY + 1, Block.DEFAULT_STATES.STONE);
            }
        }
        if (ShapePacker.isInsideCell(cellX, cellZ, size.gridX + 1, size.gridY + 14))
        {
            for (int y = 128; y > 0; y--)
            {
                world.setBlock(size.gridX + 1, y, size.gridY + 14, Block.DEFAULT_STATES.STONE);
            }
        }
        if (ShapePacker.isInsideCell(cellX, cellZ, size.gridX + 14, size.gridY + 14))
        {
            for (int y = 128; y > 0; y--)
            {
                world.setBlock(size.gridX + 14, y, size.gridY + 14, Block.DEFAULT_STATES.STONE);
            }
        }
        // Returns false on every path, even when columns were written.
        return false;
    }
}
