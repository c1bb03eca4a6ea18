/*
 * Tests that each packet class reads back exactly what it writes. roundTrip writes a packet with
 * Packet.write, reads it with Packet.read and then requires the stream to be empty, so a read that
 * stops short fails. The main test compares every public instance field up the class chain between
 * the original and the copy. The second test checks that narrow fields lose their high bits as
 * their width implies.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.Test;

class PacketRoundTripTest {

    static Packet roundTrip(Packet packet) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Packet.write(packet, new DataOutputStream(bytes));
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        Packet back = Packet.read(in);
        // in.read() returns -1 only at end of data; a leftover byte means read took less than
        // write wrote.
        assertEquals(-1, in.read(), "read takes what write wrote: " + packet.getClass());
        return back;
    }

    @Test
    void everyPacketReadsBackTheFieldsItWrote() throws Exception {
        MapChunkPacket map = new MapChunkPacket();
        map.blockCount = 2;
        // The map chunk's arrays each hold blockCount entries, and its values are set so that the
        // default values alone cannot make the comparison pass.
        map.positions = new short[] {0x3A40, 1};
        map.metadata = new byte[] {1, 2};
        map.blockIds = new byte[] {15, 0};
        Frame frame = new Frame();
        frame.visible = true;
        PlayerSpawnPacket player = new PlayerSpawnPacket();
        player.type = "ServerPlayer";
        player.name = "alex";
        // Most packets keep their defaults, and those fields must still survive because every
        // public field is compared.
        List<Packet> packets = List.of(new AmountPacket(7), new BetaPacket("a", "b", 3), new BlockChangePacket(),
                new EntityPacket(), new EntityPositionPacket(), new FilePacket("a/b"), new ItemPacket(), map,
                new MixedIntPacket(), new PacketChat("hi"), new PacketChunkPos(1, -2),
                new RectPacket(1.5, 2, 3, 4, 90f, -45f, true), new StringPacket("s"), new TimestampPacket(1L << 40),
                new Vec3(), new TextEntry("t", 4), new Tile(-9, 65535), new ParticleData("p", 1, 2, 3, .5f, .25f),
                new QuantizedFloatData(), new Event(), frame, new IotaPacket(), new Filter(),
                new Score(), new Sound(1, 2, 3, 4, (byte)5, (byte)-6), new Sprite(), new Timer(), new ThreePacket(),
                new Chunk(77), new SpawnPacket(), player, new RelativeMovePacket(1, (byte)-128, (byte)0, (byte)127),
                new RelativeMoveLookPacket(2, (byte)1, (byte)2, (byte)3, (byte)4, (byte)5),
                new EntityLookPacket(3, (byte)-1, (byte)1), new EntityEventPacket());
        for (Packet packet : packets) {
            Packet back = roundTrip(packet);
            // The copy must be the very same class, not a superclass or a sibling.
            assertSame(packet.getClass(), back.getClass());
            // Stops before Object so inherited public fields are compared as well; private and
            // static fields are skipped.
            for (Class c = packet.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                        // deepEquals compares arrays element by element and treats two nulls as
                        // equal.
                        assertTrue(Objects.deepEquals(f.get(packet), f.get(back)), c.getSimpleName() + "." + f.getName());
                    }
                }
            }
        }
    }

    @Test
    void narrowFieldsKeepOnlyTheirWidthAndSign() throws IOException {
        // 70000 in a 16-bit field comes back as 70000 & 0xffff, which is 4464, read unsigned.
        assertEquals(70000 & 0xffff, ((Tile)roundTrip(new Tile(1, 70000))).y);
        ItemPacket item = new ItemPacket();
        item.itemId = 65535; item.count = 200; item.damage = -1;
        item = (ItemPacket)roundTrip(item);
        // itemId 65535 survives, so it is read unsigned; count 200 comes back as -56 (200 - 256),
        // a signed byte; damage -1 keeps its sign.
        assertEquals(List.of(65535, -56, -1), List.of(item.itemId, item.count, item.damage));
        ParticleOptions options = new ParticleOptions();
        options.x = 5;
        Token token = (Token)roundTrip(new Token(1, 40000, 3, options));
        // 40000 comes back as 40000 - 65536, which is -25536, a signed 16-bit read; the options
        // compound travels as payload and keeps its x.
        assertEquals(40000 - 65536, token.y);
        assertEquals(5, token.payload.getInt("x"));
    }
}
