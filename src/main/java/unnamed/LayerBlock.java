package unnamed;

import java.util.Random;

public class LayerBlock
  extends Block
{
  public LayerBlock(int id, int textureIndex)
  {
    super(id, Material.LAYER);
    
    this.texture = textureIndex;
  }
  
  @Override
  public int idDropped(int data, Random random)
  {
    // Data with bit 0x8 set gives no drop.
    if ((data & 0x8) != 0) {
      return 0;
    }
    return Item.ironDoor.shiftedId;
  }
}
