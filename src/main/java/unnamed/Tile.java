/*
 * Packet carrying an x and y pair: writeData and readData use the same field order, getSize
 * reports the fixed body length, and handle passes the packet to the handler's handleTile. It also
 * holds static aliases for Block instances, including the first nine entries of
 * Block.specialTiles.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Tile extends Packet
{
    public int x;
    public int y;

    public Tile()
    {
    }

    public Tile(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public void readData(DataInputStream dis) throws IOException
    {
        x = dis.readInt();
        // y is sent as an unsigned short
        y = dis.readShort() & 0xffff;
    }

    @Override
    public void writeData(DataOutputStream dos) throws IOException
    {
        // Must match readData's order, a four-byte int then a two-byte short.
        dos.writeInt(x);
        // Only the low 16 bits of y are written, so a y of 70000 reads back as 4464.
        dos.writeShort(y);
    }

    @Override
    public void handle(StubHandler handler)
    {
        handler.handleTile(this);
    }

    @Override
    public int getSize()
    {
        // Four bytes for x plus two for y.
        return 6;
    }

    // Names of Block's instances that the biomes and Utils read here.
    public static final Block CHEST = Block.chest;
    /** The short grass that ScatterBlockGenerator places (id 165). */
    public static final Block GRASS = Block.tickingGrass;
    public static final Block ICE = Block.SLIPPERY;
    public static final Block PACKED_ICE = Block.packedIce;
    public static final Block SNOW = Block.snow;
    public static final Block SNOW_BLOCK = Block.snowBlock;
    /**
     * Block.specialTiles must hold at least nine entries when Tile is initialized, or initializing
     * Tile fails.
     */
    public static final Block firstSpecialTile = Block.specialTiles[0];
    public static final Block secondSpecialTile = Block.specialTiles[1];
    public static final Block thirdSpecialTile = Block.specialTiles[2];
    public static final Block fourthSpecialTile = Block.specialTiles[3];
    public static final Block fifthSpecialTile = Block.specialTiles[4];
    public static final Block sixthSpecialTile = Block.specialTiles[5];
    public static final Block seventhSpecialTile = Block.specialTiles[6];
    public static final Block eighthSpecialTile = Block.specialTiles[7];
    public static final Block ninthSpecialTile = Block.specialTiles[8];
}
