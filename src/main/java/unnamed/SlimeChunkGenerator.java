/*
 * populate scans down from y 127 and stops at the first 8-high slice holding at least 256 solid
 * blocks, or at y 0. From there it stacks chambers every 6 blocks while y stays below 108, then
 * lays a 9x9 cap at the final height. buildSlimeChamber raises four walls and a floor. It then
 * hashes the chamber's position through the noise generator to pick a loot chest or a slime
 * spawner. The chest's loot comes from a Random seeded by that same hash, so the contents depend
 * only on position and the noise generator.
 */
package unnamed;

import java.util.Random;

/**
 * Fills a chunk with stacked walled chambers, each holding either a chest of random items or a slime spawner.
 */
public class SlimeChunkGenerator implements WorldPopulator {

    private final NoiseGenerator noiseGenerator;

    public SlimeChunkGenerator(Random rand) {
        this.noiseGenerator = new NoiseGenerator(rand);
    }

    @Override
    public float getWeight() {
        return 0.8F;
    }

    /**
     * Air (id 0) is rejected before the block table is indexed.
     */
    private boolean isSolidGroundAt(World world, int x, int y, int z) {
        int id = world.getBlockId(x, y, z);
        return id != 0 && Block.blocksList[id].isSolid() && Block.blocksList[id].isOpaque() && Block.blocksList[id].isFullCube();
    }

    // Returns false once 256 solid blocks are found in the 8-high slice starting at y.
    private boolean hasFreeSpace(World world, int chunkX, int y, int chunkZ) {
        // The slice covers 15 by 15 columns over 8 layers, 1800 positions, so 256 solid blocks is
        // about one in seven.
        int solidLeft = 256;
        for(int dy = 0; dy < 8; dy++)  {
            for(int ix = 0; ix < 15; ix++) {
                for(int iz = 0; iz < 15; iz++) {
                    int x = chunkX * 16 + ix;
                    int z = chunkZ * 16 + iz;
                    if(isSolidGroundAt(world, x, y + dy, z) && --solidLeft == 0) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public void buildSlimeChamber(World world, int cornerX, int y, int cornerZ) {
        for(int i = 0; i < 9; i++) {
            for(int j = 0; j < 6; j++) {
                // Walls sit at offsets 2 and 12 and run only along offsets 3 to 11, so they
                // enclose the 9x9 interior and leave the four corner columns unset.
                world.setBlock(cornerX + i + 3, y + j, cornerZ + 2, Block.slimeChamberWall.id);
                world.setBlock(cornerX + i + 3, y + j, cornerZ + 12, Block.slimeChamberWall.id);
                world.setBlock(cornerX + 2, y + j, cornerZ + 3 + i, Block.slimeChamberWall.id);
                world.setBlock(cornerX + 12, y + j, cornerZ + 3 + i, Block.slimeChamberWall.id);
            }
        }
        for(int z = 0; z < 9; z++) {
            for(int x = 0; x < 9; x++) {
                world.setBlock(cornerX + x + 3, y, cornerZ + z + 3, Block.slimeChamberWall.id);
            }
        }
        // Integer products wrap on overflow.
        int hashX = (56236445 * cornerX) - (1235617 * y) + (1242535 * cornerZ);
        int hashZ = (234745 * cornerX) - (83452 * y) - (784345 * cornerZ);
        double treasureChance = noiseGenerator.noise(hashX / 2D, hashZ / 2D);
        // A noise value of 0.25 or more gives a chest. Anything lower gives a spawner.
        if(treasureChance >= 0.250000000D) {
            ChestTileEntity chestInventory = new ChestTileEntity();
            // Offset 7 is the center of the interior, and y + 1 is the layer just above the floor.
            world.setBlock(cornerX + 7, y + 1, cornerZ + 7, Block.slimeTreasure.id);
            world.setBlockEntity(cornerX + 7, y + 1, cornerZ + 7, chestInventory);
            Random lootRandom = new Random(hashX + hashZ);
            for(int slot = 0; slot < chestInventory.getContainerSize(); slot++) {
                // Up to 300 draws per slot, and a slot stays empty if none hits a registered item
                // id. Items sit past ITEM_ID_OFFSET (lower ids are blocks), so the draw starts there.
                for(int draw = 0; draw < 300; draw++) {
                    int id = Item.ITEM_ID_OFFSET + lootRandom.nextInt(0x7fff);
                    if(Item.itemsById[id] == null) {
                        continue;
                    }
                    chestInventory.setItem(slot, new ItemStack(id));
                    break;
                }
            }

        } else {
            SpawnerTileEntity slimeEntity = new SpawnerTileEntity();
            slimeEntity.entityId = "Slime";
            world.setBlock(cornerX + 7, y + 1, cornerZ + 7, Block.spawnerBlock.id);
            world.setBlockEntity(cornerX + 7, y + 1, cornerZ + 7, slimeEntity);
        }
    }

    @Override
    public void populate(World world, int chunkX, int chunkZ, BiomeMap biomeMap) {
        int y = 127;
        do {
            if(y <= 0 || !hasFreeSpace(world, chunkX, y, chunkZ)) {
                break;
            }
            y--;
        } while(true);
        // Chambers are 6 high, so each floor rests on the walls below it. Starting at y 100,
        // chambers go at 100 and 106, and the cap lands at 112. If the scan stopped at 108 or
        // higher, only the cap is placed.
        for(; y < 108; y += 6) {
            buildSlimeChamber(world, chunkX * 16, y, chunkZ * 16);
        }

        for(int z = 0; z < 9; z++) {
            for(int x = 0; x < 9; x++) {
                world.setBlock(chunkX * 16 + x + 3, y, chunkZ * 16 + z + 3, Block.slimeChamberWall.id);
            }
        }

    }
}
