package unnamed;

import java.util.Random;

public abstract class SizedFactory {
   
   public static final int MAX_DEPTH = 14;

   public abstract Vector2i getStart();

   public abstract Vector2i getEnd();

   public abstract boolean test(World world, int x, int z);

   // A copy moved by dx, dz blocks.
   public abstract SizedFactory offset(int dx, int dz);

   public static SizedFactory create(Random random, Vector2i dims) {
      return new BlockGrid(dims);
   }
}
