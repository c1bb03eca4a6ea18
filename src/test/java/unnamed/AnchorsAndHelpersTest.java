/*
 * Checks the helpers used across the program: AnchorSet box tests, moves and NBT round trips,
 * place codes, angle and floor arithmetic, ray blocking, nibble packing, and Placement rotation,
 * addition and streaming. Only the ray test writes blocks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.Test;

class AnchorsAndHelpersTest {
    /**
     * JUnit 5 makes a new instance for each test, so each test gets a fresh world. It has no
     * generator, so its chunks start as air.
     */
    private final World world = new World(null, "test", 5L);

    private AnchorSet set() {
        // The expected destinations below equal the position plus (100, 64, 100), the third
        // anchor's coordinates.
        return new AnchorSet("room", new Placement(0, 0, 0), new Placement(10, 80, 10),
                new Placement(100, 64, 100), new Placement(110, 144, 110));
    }

    private Entity at(double x, double y, double z) {
        Entity entity = new Entity(world);
        entity.setPosition(x, y, z);
        return entity;
    }

    @Test
    void anchorSetMapsPositionsAndRoundTripsThroughNbt() {
        AnchorSet set = set();
        Entity entity = at(5, 70, 3);
        assertTrue(set.contains(entity));
        // Traced: (5, 70, 3) plus (100, 64, 100) gives (105, 134, 103). The entity stays where it
        // was until apply.
        Position3D offset = set.computeDestination(entity);
        assertEquals(105.0D, offset.posX);
        assertEquals(134.0D, offset.posY);
        assertEquals(103.0D, offset.posZ);
        assertEquals(5.0D, entity.x);
        set.apply(entity);
        assertEquals(105.0D, entity.x);
        assertEquals(134.0D, entity.y);
        assertEquals(103.0D, entity.z);

        // The label comes from the create argument, not from the saved tag.
        AnchorSet loaded = AnchorSet.create(set.toNbt(), "copy");
        assertEquals("copy", loaded.label);
        assertEquals(110L, loaded.fourthAnchor.x);
        assertEquals(144L, loaded.fourthAnchor.y);
        assertEquals(80L, loaded.secondAnchor.y);
        assertEquals(100L, loaded.thirdAnchor.z);
    }

    @Test
    void containsIsInclusiveOnEveryAxis() {
        AnchorSet set = set();
        assertTrue(set.contains(at(0, 0, 0)));
        assertTrue(set.contains(at(10, 80, 10)));
        // 10.5, -0.5 and 11 each pass one bound by a little, on x, y and z in turn.
        assertFalse(set.contains(at(10.5, 40, 5)));
        assertFalse(set.contains(at(5, -0.5, 5)));
        assertFalse(set.contains(at(5, 40, 11)));
    }

    @Test
    void placeCodesGetAPrefixPastDistanceThree() {
        String near = Utils.generateCode(7L, 2, 0);
        assertFalse(near.contains("-"));
        assertEquals(near, Utils.generateCode(7L, 2, 0));
        // Distance 3 is the first to get the dashed prefix.
        assertTrue(Utils.generateCode(7L, 3, 0).contains("-"));
        assertTrue(Utils.generateCode(7L, 30, 40).matches("[A-Z]+-[A-Z]+"));
        // A different seed must give a different code for the same spot.
        assertNotEquals(Utils.generateCode(7L, 30, 40), Utils.generateCode(-5477109319456069833L, 30, 40), "the seed counts");
    }

    @Test
    void angleDifferenceFloorDivisionAndFloor() {
        // The difference wraps past 360, so 350 and 10 are 20 apart in either order.
        assertEquals(20.0D, Utils.angleDifference(350, 10));
        assertEquals(20.0D, Utils.angleDifference(10, 350));
        assertEquals(180.0D, Utils.angleDifference(0, 180));
        // Rounds toward negative infinity, whereas plain -1 / 4 gives 0.
        assertEquals(-1, Utils.floorDiv(-1, 4));
        assertEquals(3, Utils.floorDiv(7, 2));
        assertEquals(-2, MathUtil.floor(-1.5D));
        assertEquals(1, MathUtil.floor(1.5F));
    }

    @Test
    void rayIsBlockedOnlyByATileWithinTheRadius() {
        assertFalse(Utils.isRayBlocked(world, 128, 0.5, 70.5, 0.5, 10.5, 70.5, 0.5));
        world.setBlock(5, 70, 0, 1);
        // The tile at x 5 lies on the straight ray along x from 0.5 to 10.5.
        assertTrue(Utils.isRayBlocked(world, 128, 0.5, 70.5, 0.5, 10.5, 70.5, 0.5));
        assertFalse(Utils.isRayBlocked(world, 8, 0.5, 70.5, 0.5, 10.5, 70.5, 0.5));
        world.setBlock(-1, 70, 5, 1);
        // A start of -0.5 must floor to tile -1, not truncate to 0.
        assertTrue(Utils.isRayBlocked(world, 128, -0.5, 70.5, 0.5, -0.5, 70.5, 10.5), "x -0.5 lies in tile -1");
    }

    @Test
    void nibbleArrayPacksTwoValuesPerByte() {
        NibbleArray nibbles = new NibbleArray(32768);
        assertEquals(16384, nibbles.data.length);
        nibbles.setNibble(3, 10, 5, 7);
        nibbles.setNibble(3, 11, 5, 0x1F);
        assertEquals(7, nibbles.getNibble(3, 10, 5));
        assertEquals(15, nibbles.getNibble(3, 11, 5));
        // Traced: 3 << 11 | 5 << 7 | 10 = 6794, halved to byte 3397. y 10 holds the low nibble 7
        // and y 11 the high 15, giving 0xF7.
        assertEquals((byte) 0xF7, nibbles.data[(3 << 11 | 5 << 7 | 10) >> 1]);
        nibbles.setNibble(3, 10, 5, 0);
        assertEquals(15, nibbles.getNibble(3, 11, 5));
    }

    @Test
    void placementRotatesAddsAndRoundTrips() throws Exception {
        Placement p = new Placement(1, 2, 3, Direction.ZP);
        Placement xm = p.rotate(Direction.XM);
        assertEquals(-1L, xm.x);
        assertEquals(-3L, xm.z);
        assertEquals(Direction.ZP, xm.direction);
        // a quarter turn each way, not a mirror
        assertEquals(-3L, p.rotate(Direction.ZP).x);
        assertEquals(-1L, p.rotate(Direction.ZM).z);
        assertNull(p.rotate(Direction.YP));
        Placement sum = p.add(new Placement(10, 10, 10, Direction.XP));
        assertEquals(13L, sum.z);
        // The sum adds coordinates (z 3 + 10 = 13) and keeps the first placement's direction.
        assertEquals(Direction.ZP, sum.direction);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        p.write(new DataOutputStream(bytes));
        Placement read = Placement.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(3L, read.z);
        assertEquals(Direction.XM, read.direction);
        // A two-byte stream reads as null rather than throwing.
        assertNull(Placement.read(new DataInputStream(new ByteArrayInputStream(new byte[2]))));
    }
}
