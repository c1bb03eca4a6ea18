/*
 * Tests the tag format. A compound holding every value kind, a list of strings and a nested
 * compound is written to bytes and read back intact, and malformed input must fail with
 * IOException. roundTrip writes through a DataOutputStream into a byte array and parses the result
 * with NbtCompound.read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.junit.jupiter.api.Test;

class NbtTest {
    private static NbtCompound roundTrip(NbtCompound tag) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        tag.write(new DataOutputStream(bytes));
        return NbtCompound.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test
    void everyTagTypeAndAListComeBackFromTheirBytes() throws IOException {
        NbtCompound tag = new NbtCompound();
        // Negative numbers and a non-ASCII string check that sign and text encoding survive the
        // trip.
        tag.putByte("b", (byte) -3);
        tag.putShort("s", (short) -2);
        tag.putInt("i", 123456789);
        tag.putLong("l", -1234567890123L);
        tag.putFloat("f", 1.5F);
        tag.putDouble("d", -2.25);
        tag.putString("str", "h\u00e9llo");
        tag.putBoolean("yes", true);
        TagList list = new TagList();
        list.addTag(new StringTag("a"));
        list.addTag(new StringTag("b"));
        tag.put("list", list);
        NbtCompound inner = new NbtCompound();
        inner.putInt("x", 7);
        tag.put("inner", inner);

        NbtCompound back = roundTrip(tag);
        assertEquals(-3, back.getByte("b"));
        assertEquals(-2, back.getShort("s"));
        assertEquals(123456789, back.getInt("i"));
        assertEquals(-1234567890123L, back.getLong("l"));
        assertEquals(1.5F, back.getFloat("f"));
        assertEquals(-2.25, back.getDouble("d"));
        assertEquals("h\u00e9llo", back.getString("str"));
        assertTrue(back.getBoolean("yes"));
        TagList listBack = back.getList("list");
        // The list keeps its order and its element type, and toString reports both the count and
        // the type.
        assertEquals(2, listBack.getEntryCount());
        assertEquals("b", ((StringTag) listBack.getTag(1)).value);
        assertEquals("2 entries of type TAG_String", listBack.toString());
        assertEquals(7, back.getCompound("inner").getInt("x"));
        // Ten entries: the eight single-value puts plus the list and the inner compound.
        assertEquals(10, back.size());
        // A missing key reads as 0 or as the empty string rather than raising an error.
        assertEquals(0, back.getInt("none"));
        assertEquals("", back.getString("none"));
    }

    @Test
    void anUnknownTypeOrANonCompoundRootIsRefused() {
        // createByType does not know type 7 and returns null.
        assertNull(Tag.createByType((byte) 7));
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(new byte[] { 10, 0, 0, 7, 0, 1, 'x' }));
        // Both streams must fail with IOException: the first carries type 7, which createByType
        // does not know, and the second has a root that is not a compound.
        assertThrows(IOException.class, () -> NbtCompound.read(in));
        DataInputStream notCompound = new DataInputStream(new ByteArrayInputStream(new byte[] { 8, 0, 0 }));
        assertThrows(IOException.class, () -> NbtCompound.read(notCompound));
    }
}
