package unnamed;

import java.util.Random;

public class StackedRoomPopulator implements ChunkPopulator {

    private void placeLootChest(World level, int x, int y, int z) {
        // Seeded by position, so a given spot always rolls the same chest and loot
        Random random = new Random(x * 456856235L - y * 184761862L + z * 4618624L + 18162412L);
        // Only about 1 in 127 positions gets a chest.
        if (random.nextInt(127) != 0) {
            return;
        }
        level.setTile(x, y, z, StorageTiles.chest.id);
        ChestTileEntity chest = new ChestTileEntity();
        level.setTileEntity(x, y, z, chest);
        for (int slot = 0; slot < chest.getContainerSize(); slot++) {
            // Rolls 16 to 29 leave the slot empty, so about half the slots stay empty.
            int roll = random.nextInt(30);
            if (roll < 1) {
                chest.setItem(slot, new ItemStack(Items.rareLoot));
            } else if (roll < 6) {
                // Rolls 1 to 5 pick one of five consecutive ids starting at primaryLootTile, each
                // stack holding 1 to 15.
                chest.setItem(slot, new ItemStack(Tiles.primaryLootTile.id + roll - 1, random.nextInt(15) + 1));
            } else if (roll < 11) {
                chest.setItem(slot, new ItemStack(Tiles.secondaryLootTile.id + roll - 6, random.nextInt(15) + 1));
            } else if (roll < 12) {
                chest.setItem(slot, new ItemStack(Items.commonLoot));
            } else if (roll < 13) {
                chest.setItem(slot, new ItemStack(Items.extraLoot));
            } else if (roll < 14) {
                chest.setItem(slot, new ItemStack(Gear.gearLoot));
            } else if (roll < 15) {
                chest.setItem(slot, new ItemStack(Gear.spareGearLoot));
            } else if (roll < 16) {
                chest.setItem(slot, new ItemStack(Gear.bonusGearLoot));
            }
        }
    }

    private void decorateRoom(World level, int x, int y, int z) {
        // x and z are chunk coordinates, so they are multiplied by 16.
        for (int _x = 2; _x <= 13; _x++) {
            for (int _z = 2; _z <= 13; _z++) {
                for (int _y = 5; _y < 8; _y++) {
                    if (!canPlaceDecor(level, x * 16 + _x, y + _y, z * 16 + _z)) {
                        level.setTile(x * 16 + _x, y + _y, z * 16 + _z, Tiles.fillTile.id);
                    }
                }
            }
        }
        for (int _x = 3; _x <= 12; _x++) {
            for (int _z = 3; _z <= 12; _z++) {
                carveColumn(level, Tiles.floorTile.id, x * 16 + _x, y + 4, z * 16 + _z);
            }
        }
    }

    @Override
    public void populate(World level, final int chunkWorldX, final int chunkWorldZ, BiomeMap biomes) {
        int numLevels = (int)((noise.getValue(chunkWorldX, chunkWorldZ) / 2.0 + 1.0) * 8.0);
        final int numMaxLevels = numLevels;
        // Pre-incremented so the first loop decrement starts at the top level.
        numLevels++;
        // Levels are stacked 8 blocks apart from y 30 upward; work down from the top until one can't be generated
        while (true) {
            numLevels--;
            if (numLevels < 0) {
                break;
            }
            // For example, level 2 sits at y 46.
            final int chunkY = 30 + numLevels * 8;
            if (canGenerateLevel(level, chunkWorldX, chunkY, chunkWorldZ)) {
                generateWalls(level, chunkWorldX, chunkY, chunkWorldZ, biomes);
            } else {
                // A decorated room is added only if at least one level above was generated; when
                // the topmost level fails, nothing is placed.
                if (numMaxLevels != numLevels) {
                    decorateRoom(level, chunkWorldX, chunkY, chunkWorldZ);
                }
                break;
            }
        }
    }
}
