/*
 * Carves a walled room into existing terrain and fills chests inside it with random loot. place
 * first scores the box around the room by counting cells that fit certain patterns and backs out
 * if the score is unsuitable. It then rebuilds the box from the top layer down and makes four
 * tries at placing a chest, each filled through randomLoot. canPlaceAt is a separate height check
 * on a chunk origin.
 */
package unnamed;

import java.util.Random;

public class DungeonFeature
  extends Feature
{
  /**
   * Dungeons go at heights 50 to 65, so a chunk gets them only where the ground at the middle of
   * its population area stands above 66 and would cover them.
   */
  public static boolean canPlaceAt(World level, int originX, int originZ)
  {
    // Samples the ground height 16 blocks along x and z from the given origin.
    return level.getHeight(originX + 16, originZ + 16) > 66;
  }
  
  @Override
  public boolean place(World level, Random random, int x, int y, int z)
  {
    int height = 3;
    
    // Each half-width is 2 or 3, so the room's inside spans 5 or 7 cells per axis, or 7 or 9 with
    // walls.
    int radiusX = random.nextInt(2) + 2;
    int radiusZ = random.nextInt(2) + 2;
    
    int matches = 0;
    for (int bx = x - radiusX - 1; bx <= x + radiusX + 1; bx++) {
      for (int by = y - 1; by <= y + height + 1; by++) {
        for (int bz = z - radiusZ - 1; bz <= z + radiusZ + 1; bz++)
        {
          // Since && binds tighter than ||, a cell counts for any of three reasons: it is an empty
          // wall-ring cell at floor level y, it is secondaryWall with empty space above, or the
          // block above it is secondaryWall.
          if (((bx == x - radiusX - 1) || (bx == x + radiusX + 1) || (bz == z - radiusZ - 1) || (bz == z + radiusZ + 1)) && (by == y) && (level.getBlockId(bx, by, bz) == Blocks.emptyCell.id)
              || (level.getBlockId(bx, by, bz) == Blocks.secondaryWall.id) && (level.getBlockId(bx, by + 1, bz) == Blocks.emptyCell.id)
              || (level.getBlockId(bx, by + 1, bz) == Blocks.secondaryWall.id)) {
            matches++;
          }
        }
      }
    }
    // Needs 1 to 30 matches and then a coin flip; any failure returns false before a single block
    // changes.
    if ((matches < 1) || (matches > 30) || (!random.nextBoolean())) {
      return false;
    }
    for (int bx = x - radiusX - 1; bx <= x + radiusX + 1; bx++) {
      // Going top-down means the solid-below test for a wall cell reads the layer beneath before
      // that layer is rewritten.
      for (int by = y + height; by >= y - 1; by--) {
        for (int bz = z - radiusZ - 1; bz <= z + radiusZ + 1; bz++)
        {
          // Cells inside the x and z walls and above the floor layer are hollowed out to
          // emptyCell.
          if ((bx != x - radiusX - 1) && (by != y - 1) && (bz != z - radiusZ - 1) && (bx != x + radiusX + 1) && (by != y + height + 1) && (bz != z + radiusZ + 1))
          {
            level.setBlock(bx, by, bz, Blocks.emptyCell.id);
          }
          else if ((by >= 0) && (level.getBlockMaterial(bx, by - 1, bz).isSolid()))
          {
            // Wall and floor cells resting on a solid block become STONE.
            level.setBlock(bx, by, bz, Blocks.STONE.id);
          }
          else if ((!level.getBlockMaterial(bx, by, bz).isSolid()) && ((by == y - 1) || (random.nextInt(12) == 1)))
          {
            // Other non-solid floor cells become floorBlock 7 times in 8 and dungeonFloor
            // otherwise; non-solid wall cells above the floor become scatterBlock with a 1 in 12
            // chance.
            if ((by == y - 1) && (random.nextInt(8) != 0))
            {
              level.setBlock(bx, by, bz, ModBlocks.floorBlock.id);
            }
            else
            {
              level.setBlock(bx, by, bz, by == y - 1 ? Block.dungeonFloor.id : Blocks.scatterBlock.id);
            }
          }
        }
      }
    }
    // Two loops of two give four chest tries in all.
    for (int attempt = 0; attempt < 2; attempt++) {
      for (int tries = 0; tries < 2; tries++)
      {
        // An offset of nextInt(2r+1) - r falls in -r to r, for example -2 to 2 when r is 2, so the
        // spot stays inside the room at floor level.
        int cx = x + random.nextInt(radiusX * 2 + 1) - radiusX;int cy = y;int cz = z + random.nextInt(radiusZ * 2 + 1) - radiusZ;
        int solidCount = 0;
        if (level.getBlockMaterial(cx - 1, cy, cz).isSolid()) {
          solidCount++;
        }
        if (level.getBlockMaterial(cx + 1, cy, cz).isSolid()) {
          solidCount++;
        }
        if (level.getBlockMaterial(cx, cy, cz - 1).isSolid()) {
          solidCount++;
        }
        if (level.getBlockMaterial(cx, cy, cz + 1).isSolid()) {
          solidCount++;
        }
        // A chest goes in unless exactly one of the four side neighbours is solid.
        if (solidCount != 1)
        {
          level.setBlock(cx, cy, cz, Blocks.containerBlock.id);
          
          ChestTileEntity blockEntity = (ChestTileEntity)level.getBlockEntity(cx, cy, cz);
          int slot = 0;
          // Eight draws; the ones that give loot fill the slots in order.
          for (int draw = 0; draw < 8 && blockEntity != null; draw++)
          {
            ItemStack loot = randomLoot(random);
            if (loot != null) {
              blockEntity.setItem(slot++, loot);
            }
          }
        }
      }
    }
    return true;
  }
  
  private ItemStack randomLoot(Random random)
  {
    // Rolls 0 to 6 always give an item, with stackable ones in stacks of 1 to 4; rolls 7, 8 and 9
    // need a further 1 in 100, 1 in 2 or 1 in 10 draw; roll 10 and failed draws give null.
    int roll = random.nextInt(11);
    return roll == 0 ? new ItemStack(LootItems.singleLoot) : roll == 1 ? new ItemStack(LootItems.stackLoot, random.nextInt(4) + 1) : roll == 2 ? new ItemStack(Item.basicItemLoot) : roll == 3 ? new ItemStack(Item.stackItemLoot, random.nextInt(4) + 1) : roll == 4 ? new ItemStack(LootItems.extraStackLoot, random.nextInt(4) + 1) : roll == 5 ? new ItemStack(LootItems.bonusStackLoot, random.nextInt(4) + 1) : roll == 6 ? new ItemStack(LootItems.plainLoot) : (roll == 7) && (random.nextInt(100) == 0) ? new ItemStack(Item.rareLoot) : (roll == 8) && (random.nextInt(2) == 0) ? new ItemStack(LootItems.halfChanceLoot, random.nextInt(4) + 1) : (roll == 9) && (random.nextInt(10) == 0) ? new ItemStack(Item.uncommonLoot) : null;
  }
  
  private String randomMobType(Random random)
  {
    // nextInt(4) gives 0 to 3, each value maps to Spider or Slime, so the empty-string branch is
    // never reached.
    int roll = random.nextInt(4);
    return roll == 0 ? "Spider" : roll == 1 ? "Slime" : roll == 2 ? "Slime" : roll == 3 ? "Spider" : "";
  }
}
