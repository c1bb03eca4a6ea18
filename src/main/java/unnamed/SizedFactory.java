package unnamed;

import java.util.Random;

public abstract class SizedFactory {
   
   public static final int MAX_DEPTH = 14;

   public abstract Vector2i getStart();

   public abstract Vector2i getEnd();

   /** Places what falls inside the cell; true when nothing is left to place, so the packer drops it. */
   public abstract boolean placeInCell(World world, int cellX, int cellZ);

   // A copy moved by dx, dz blocks.
   public abstract SizedFactory offset(int dx, int dz);

   public static SizedFactory create(Random random, Vector2i dims) {
      return new BlockGrid(dims);
   }
}
