/*
 * Hangs a HangingEntity on the clicked block: bottom and top sides are refused, the rest map to a
 * facing, and one item is used only when placement is valid.
 */
package unnamed;

public class OrientedPlacer extends Item {
	 public OrientedPlacer(int id) {
	      super(id);
	      this.maxStackSize = 64;
	   }
	
	@Override
	public boolean onItemUse(ItemStack stack,
			Entity player, World world, int x, int y,
			int z, int side) {
		if (side==0){
			return false;
		}
		if (side==1){
			return false;
		}
		// Maps the clicked side to a horizontal facing
		int facing = 0;
		// Side 2 and any other value keep facing 0.
		if (side ==4){
			facing = 1;
		}
		if (side ==3){
			facing = 2;
		}
		if (side ==5){
			facing = 3;
		}
		HangingEntity entity = new HangingEntity(world, x, y, z, facing);
	      if(entity.isPlacementValid()) {
	         world.spawnEntity(entity);
	         stack.count--;
	      }
	      return true;
	}
	
}
