/*
 * Tests World's block and data storage and its change events, how chunks get populated when a
 * ChunkDataPacket is built, and what takes the place of a Block.SLIPPERY block. Each test makes
 * its own World, so no state is shared between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WorldTest {
    @Test
    void blocksAndDataSitInTheChunkAtTheirIndexAndReachTheListeners() {
        World world = new World(new File("unused"), "test", 1L);
        List<String> changes = new ArrayList<String>();
        world.addListener(new ForwardingWorldListener(null) {
            @Override
            public void onBlockEvent(int x0, int y0, int z0, int x1, int y1, int z1) {
                changes.add(x0 + "," + y0 + "," + z0);
            }
        });
        // x -3 falls in chunk -1 at local x 13 (-3 & 15), and z 21 falls in chunk 1 at local z 5.
        // The array index then packs x, z and y: 13 << 11 | 5 << 7 | 70 = 26624 + 640 + 70 =
        // 27334.
        world.setBlockNoUpdate(-3, 70, 21, 1);
        world.setBlockData(-3, 70, 21, 5);
        world.setBlockData(-3, 71, 21, 10);
        ChunkHolder chunk = world.getChunkHolder(-1, 1);
        assertEquals(1, chunk.blocks[13 << 11 | 5 << 7 | 70]);
        assertEquals(1, world.getBlockId(-3, 70, 21));
        assertEquals(5, world.getBlockData(-3, 70, 21));
        assertEquals(10, world.getBlockData(-3, 71, 21));
        // The test expects 0 at y 128, one above the 0 to 127 range that the seven y bits of the
        // index hold.
        assertEquals(0, world.getBlockId(-3, 128, 21));
        // The test expects one event from each of the three calls, setBlockNoUpdate included, and
        // one for the data set at y 71, where the block id is still 0.
        assertEquals(List.of("-3,70,21", "-3,70,21", "-3,71,21"), changes);
        // Setting the same data again is no change.
        world.setBlockData(-3, 70, 21, 5);
        assertEquals(3, changes.size());
    }

    @Test
    void aSentChunkComesPopulatedWithTheChunksThatReachIntoIt() {
        World world = new World(new File("unused"), "test", 12345L);
        world.generator = new WorldChunkGenerator(world, 12345L);
        // Blocks 160 to 175 on x and z make up chunk 10,10 (160 / 16 = 10).
        new ChunkDataPacket(160, 0, 160, 16, 128, 16, world);
        // Only loaded chunks are checked here, so the existence check below confirms that the
        // corner chunks were loaded at all.
        for (ChunkHolder chunk : world.getLoadedChunks()) {
            if (chunk.x >= 9 && chunk.x <= 10 && chunk.z >= 9 && chunk.z <= 10) {
                assertTrue(chunk.populated, chunk.x + "," + chunk.z);
            }
        }
        assertTrue(world.chunkExists(9, 9) && world.chunkExists(11, 11));
    }

    @Test
    void iceGivesWayToTheBlockSetInItsPlaceAndLeavesFireOnlyWhenItGoes() {
        World world = new World(new File("unused"), "test", 1L);
        world.setBlock(0, 63, 0, 1);
        world.setBlock(0, 64, 0, Block.SLIPPERY.id);
        world.setBlock(0, 64, 0, Block.snowBlock.id);
        assertEquals(Block.snowBlock.id, world.getBlockId(0, 64, 0));
        // A separate column at x 3, with its own support block at y 63, keeps this case apart from
        // the snow case.
        world.setBlock(3, 63, 0, 1);
        world.setBlock(3, 64, 0, Block.SLIPPERY.id);
        world.setBlock(3, 64, 0, 0);
        assertEquals(Block.FIRE.id, world.getBlockId(3, 64, 0));
    }
}
