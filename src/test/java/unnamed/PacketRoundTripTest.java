package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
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
        assertEquals(-1, in.read(), "read consumed exactly what write wrote: " + packet.getClass());
        return back;
    }

    @Test
    void everyPacketReadsBackTheFieldsItWrote() throws Exception {
        BlockChangePacket block = new BlockChangePacket();
        block.posX = 5; block.posY = 64; block.posZ = -3; block.blockType = 20; block.metadata = 4;
        EntityPacket entity = new EntityPacket();
        entity.entityId = 9; entity.level = -5;
        EntityPositionPacket position = new EntityPositionPacket();
        position.entityId = 3; position.kind = 2; position.posX = -40; position.posY = 2048; position.posZ = 7;
        ItemPacket item = new ItemPacket();
        item.itemId = 300; item.count = 12; item.damage = -2;
        MapChunkPacket map = new MapChunkPacket();
        map.chunkX = 2; map.chunkZ = -1; map.blockCount = 2;
        map.blockIds = new short[] {0x3A40, 0x1101};
        map.metadata = new byte[] {1, 2};
        map.lightData = new byte[] {15, 0};
        MixedIntPacket mixed = new MixedIntPacket();
        mixed.kindA = 1; mixed.valueA = -7; mixed.kindB = 255; mixed.valueB = 1 << 20; mixed.kindC = 9;
        Vec3 vec = new Vec3();
        vec.id = 4; vec.flags = 65000; vec.level = -56; vec.originX = 48; vec.originY = -32; vec.originZ = 1;
        vec.yaw = 12; vec.pitch = -3; vec.brightness = 127;
        Frame frame = new Frame();
        frame.visible = true;
        SpawnPacket spawn = new SpawnPacket();
        spawn.entityId = 8; spawn.type = "GiantEntity"; spawn.x = 1; spawn.y = 2; spawn.z = 3; spawn.yaw = 64; spawn.pitch = -1;
        PlayerSpawnPacket player = new PlayerSpawnPacket();
        player.entityId = 9; player.type = "ServerPlayer"; player.name = "alex"; player.x = -5;
        EntityEventPacket event = new EntityEventPacket();
        event.entityId = 2; event.type = 11; event.x = 10; event.y = 20; event.z = 30;

        List<Packet> packets = List.of(new AmountPacket(7), new BetaPacket("a", "b", 3), block, entity, position,
                new FilePacket("dir/file.txt"), item, map, mixed, new PacketChat("hello"), new PacketChunkPos(1, -2),
                new RectPacket(1.5, 2, 3, 4, 90f, -45f, true), new StringPacket("text"), new TimestampPacket(123456789L),
                vec, new TextEntry("entry", 4), new Tile(-9, 65535), new ParticleData("smoke", 1, 2, 3, 0.5f, 0.25f),
                new QuantizedFloatData(4, 5, new float[0]), new Event(), frame, new IotaPacket(), new Filter(),
                new Score(), new Sound(1, 2, 3, 4, (byte)5, (byte)-6), new Sprite(), new Timer(), new ThreePacket(),
                new Chunk(77), spawn, player, new RelativeMovePacket(1, (byte)-128, (byte)0, (byte)127),
                new RelativeMoveLookPacket(2, (byte)1, (byte)2, (byte)3, (byte)4, (byte)5),
                new EntityLookPacket(3, (byte)-1, (byte)1), event);
        for (Packet packet : packets) {
            Packet back = roundTrip(packet);
            assertSame(packet.getClass(), back.getClass());
            for (Class c = packet.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                        assertTrue(Objects.deepEquals(f.get(packet), f.get(back)), c.getSimpleName() + "." + f.getName());
                    }
                }
            }
        }
    }

    @Test
    void narrowFieldsKeepOnlyTheirWidthAndSign() throws IOException {
        Tile tile = (Tile)roundTrip(new Tile(1, 70000));
        assertEquals(70000 & 0xffff, tile.y);
        ItemPacket item = new ItemPacket();
        item.itemId = 65535; item.count = 200; item.damage = -1;
        item = (ItemPacket)roundTrip(item);
        assertEquals(65535, item.itemId);
        assertEquals(-56, item.count);
        assertEquals(-1, item.damage);
        EntityPacket entity = new EntityPacket();
        entity.level = 300;
        assertEquals(44, ((EntityPacket)roundTrip(entity)).level);
        BlockChangePacket block = new BlockChangePacket();
        block.posY = -1; block.blockType = 300;
        block = (BlockChangePacket)roundTrip(block);
        assertEquals(255, block.posY);
        assertEquals(44, block.blockType);
        Vec3 vec = new Vec3();
        vec.flags = 0xffff;
        assertEquals(0xffff, ((Vec3)roundTrip(vec)).flags);
        ParticleOptions options = new ParticleOptions();
        options.x = 5;
        Token token = (Token)roundTrip(new Token(1, 40000, 3, options));
        assertEquals(40000 - 65536, token.flags);
        assertEquals(5, token.payload.getInt("x"));
    }

    @Test
    void endOfStreamReadsNullAndAnUnknownIdFails() {
        assertDoesNotThrow(() -> assertNull(Packet.read(new DataInputStream(new ByteArrayInputStream(new byte[0])))));
        assertThrows(IOException.class, () -> Packet.read(new DataInputStream(new ByteArrayInputStream(new byte[] {(byte)250}))));
    }
}
