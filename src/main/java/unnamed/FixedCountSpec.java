package unnamed;

import java.util.Random;

public class FixedCountSpec extends BlockStates {
    
   protected FixedCountSpec(int id) {
      super(id, Defaults.GRASS);
      layers = 20;
   }

    @Override
    public int getCount(Random rand) {
        return 1;
    }

    @Override
    public int sample(int what, Random rand) {
        return BlockStates.Offsets.RESULT;
    }

    @Override
    public int getLimit(int what) {
        if (what == 1) {
            return 21;
        } else if (what == 0) {
            return 21;
        }
        return 20;
    }

}
