/*
 * A flower that drops a golden apple one time in ten, and itself otherwise.
 */
package unnamed;

import java.util.Random;

public class FlowerBlock extends FlowerBase {
	public FlowerBlock(int id, int texture) {
		super(id, texture);
	}

	@Override
	public int idDropped(int data, Random random) {
		return random.nextInt(10) == 0 ? Item.goldenApple.shiftedId : id;
	}
}
