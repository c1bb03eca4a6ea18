package unnamed;

public class NibbleArray {
    public final byte[] data;

    public NibbleArray(int size) {
        this.data = new byte[size >> 1];
    }

    public NibbleArray(byte[] bytes) {
        this.data = bytes;
    }

    public int getNibble(int x, int y, int z) {
        // y fills bits 0-6, z bits 7-10 and x starts at bit 11. For example, x=1, z=2, y=3 gives
        // 2307, which is odd, so the value sits in the high nibble of byte 1153.
        int index = x << 11 | z << 7 | y;
        int byteIndex = index >> 1;
        return (index & 1) == 0 ? this.data[byteIndex] & 0xF : this.data[byteIndex] >> 4 & 0xF;
    }

    public void setNibble(int x, int y, int z, int value) {
        int index = x << 11 | z << 7 | y;
        int byteIndex = index >> 1;
        if ((index & 1) == 0) {
            // An even index keeps the high nibble (mask 240) and writes the low one; values above
            // 15 are cut to their low four bits.
            this.data[byteIndex] = (byte) (this.data[byteIndex] & 240 | value & 15);
        } else {
            this.data[byteIndex] = (byte) (this.data[byteIndex] & 15 | (value & 15) << 4);
        }
    }

    public boolean hasData() {
        return this.data != null;
    }
}
