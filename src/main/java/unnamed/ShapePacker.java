/*
 * Packs shapes of random size into a 30 by 30 grid when constructed, keeping each placed shape in
 * a list. The constructor tries a shape at each free cell in row-major order and rescans until a
 * pass has no failed attempt. removeAt picks shapes by end position near a cell, lets each place
 * itself, and drops those that report success.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ShapePacker
{
    public static final int gridSize = 30;
    private final Vector2i size;
    private final List<SizedFactory> placed;

    public ShapePacker(Random random, Vector2i size)
    {
        this.placed = new ArrayList<>();
        this.size = size;

        // A value of 0 marks a free cell, and any other value is the 1-based number of the shape
        // that owns it.
        int[] cellOwners = new int[gridSize * gridSize];
        Arrays.fill(cellOwners, 0);

        int shapeNumber = 0;

        boolean rescan;
        do
        {
            rescan = false;

            for (int i = 0; i < cellOwners.length; i++)
            {
                if (cellOwners[i] == 0)
                {
                    int x = i % gridSize;
                    int y = i / gridSize;

                    // Cell index 65 gives x 5 and y 2, so the offset is (-140, -182).
                    SizedFactory factory = SizedFactory.create(random, new Vector2i(scaleToCell(size.gridX), scaleToCell(size.gridY)))
                        .offset((x - (gridSize / 2)) * 14, (y - (gridSize / 2)) * 14);
                    // The start vector is used as the shape's footprint in cells, width then
                    // height.
                    Vector2i start = factory.getStart();

                    boolean canPlace = true;

                    outer:
                    for (int xo = 0; xo < start.gridX; xo++)
                    {
                        for (int yo = 0; yo < start.gridY; yo++)
                        {
                            if (x + xo >= gridSize || y + yo >= gridSize || cellOwners[(y + yo) * gridSize + (x + xo)] != 0)
                            {
                                canPlace = false;
                                break outer;
                            }
                        }
                    }

                    if (canPlace)
                    {
                        shapeNumber++;
                        this.placed.add(factory);
                        for (int xo = 0; xo < start.gridX; xo++)
                            for (int yo = 0; yo < start.gridY; yo++)
                                cellOwners[(y + yo) * gridSize + (x + xo)] = shapeNumber;
                    }
                    else
                    {
                        // A rescan builds new random shapes for the cells that are still free.
                        rescan = true;
                    }
                }
            }
        }
        while (rescan);
    }

    public static int scaleToCell(int x)
    {
        if(x >= 0)
            return x * 16;

        // negative cells are shifted up by one
        return (x * 16) + 1;
    }

    /**
     * For cx = -2 the scaled value is -31, so the accepted x range is -46 through -31.
     */
    public static boolean isInsideCell(int cx, int cz, int x, int z)
    {
        // Accepts scaledX - 15 through scaledX, so for cx = 3 that is x from 33 to 48.
        int scaledX = scaleToCell(cx), scaledZ = scaleToCell(cz);

        // asymmetrically ()-]
        return x <= scaledX
            && z <= scaledZ
            && x > (scaledX - 16)
            && z > (scaledZ - 16);
    }

    public void removeAt(World world, int cellX, int cellZ)
    {
        List<SizedFactory> toRemove = new ArrayList<>();

        for (SizedFactory factory : this.placed)
        {
            Vector2i end = factory.getEnd();
            int x = end.gridX - scaleToCell(cellX);
            int y = end.gridY - scaleToCell(cellZ);

            // The shape is kept only if both end values are 0 to 29 below the cell's scaled
            // corner. For example, with cellX 2, an end gridX of 20 gives -12 and is kept, while
            // 40 gives 8 and is skipped.
            if(x > 0 || y > 0 || x < -(gridSize - 1) || y < -(gridSize - 1))
                continue;

            if(!factory.placeInCell(world, cellX, cellZ))
                continue;

            toRemove.add(factory);
        }

        // Removal waits until after the loop, because removing from the list during the for-each
        // over it would throw ConcurrentModificationException.
        for (SizedFactory factory : toRemove)
        {
            this.placed.remove(factory);
        }
    }
}
