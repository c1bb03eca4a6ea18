/*
 * Holds named tags in a LinkedHashMap, so writeToStream emits entries in the order they were first
 * put. readFromStream clears the map, then reads type, name and payload until a 0 byte; it makes
 * each tag through Tag.createByType and fails on any type that call returns null for. write and
 * read add the root framing around that payload: type byte 10 and an empty name. The typed getters
 * cast the stored tag, so a name that holds another tag type throws ClassCastException.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The compound tag: named tags of any type. Each entry is written as its type id, its name and its
 * payload; an end tag (type 0) closes the compound. A missing key reads as zero, false or "".
 */
public class NbtCompound extends Tag {
    private Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    void writeToStream(DataOutput output) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().getTypeId());
            output.writeUTF(entry.getKey());
            entry.getValue().writeToStream(output);
        }
        // The end byte is written even for an empty compound, whose payload is then a single 0
        // byte.
        output.writeByte(0);
    }

    @Override
    void readFromStream(DataInput input) throws IOException {
        tags.clear();
        byte type;
        while ((type = input.readByte()) != 0) {
            String name = input.readUTF();
            Tag tag = Tag.createByType(type);
            if (tag == null) throw new IOException("Unknown tag type " + type);
            tag.readFromStream(input);
            // A repeated name replaces the earlier tag but keeps the earlier position, because
            // LinkedHashMap does not reorder on reinsertion.
            tags.put(name, tag);
        }
    }

    @Override
    public byte getTypeId() {
        return 10;
    }

    /** Writes this compound as a named root tag with an empty name. */
    public void write(DataOutput output) throws IOException {
        output.writeByte(getTypeId());
        output.writeUTF("");
        writeToStream(output);
    }

    /** Reads a root compound written by write. */
    public static NbtCompound read(DataInput input) throws IOException {
        if (input.readByte() != 10) throw new IOException("Root tag must be a compound");
        // The root name is read and discarded, whatever it holds.
        input.readUTF();
        NbtCompound tag = new NbtCompound();
        tag.readFromStream(input);
        return tag;
    }

    public void put(String name, Tag tag) { tags.put(name, tag); }
    public Tag get(String name) { return tags.get(name); }
    public int size() { return tags.size(); }

    public void putByte(String name, byte value) { tags.put(name, new ByteTag(value)); }
    public void putShort(String name, short value) { tags.put(name, new ShortTag(value)); }
    public void putInt(String name, int value) { tags.put(name, new IntTag(value)); }
    public void putLong(String name, long value) { tags.put(name, new LongTag(value)); }
    public void putFloat(String name, float value) { tags.put(name, new FloatTag(value)); }
    public void putDouble(String name, double value) { tags.put(name, new DoubleTag(value)); }
    public void putString(String name, String value) { tags.put(name, new StringTag(value)); }
    /**
     * true is stored as byte 1 and false as 0, and getBoolean treats any nonzero byte as true.
     */
    public void putBoolean(String name, boolean value) { putByte(name, (byte) (value ? 1 : 0)); }

    public byte getByte(String name) { Tag tag = tags.get(name); return tag == null ? 0 : ((ByteTag) tag).value; }
    public short getShort(String name) { Tag tag = tags.get(name); return tag == null ? 0 : ((ShortTag) tag).value; }
    public int getInt(String name) { Tag tag = tags.get(name); return tag == null ? 0 : ((IntTag) tag).value; }
    public long getLong(String name) { Tag tag = tags.get(name); return tag == null ? 0 : ((LongTag) tag).value; }
    public float getFloat(String name) { Tag tag = tags.get(name); return tag == null ? 0 : ((FloatTag) tag).value; }
    public double getDouble(String name) { Tag tag = tags.get(name); return tag == null ? 0 : ((DoubleTag) tag).value; }
    public String getString(String name) { Tag tag = tags.get(name); return tag == null ? "" : ((StringTag) tag).value; }
    public boolean getBoolean(String name) { return getByte(name) != 0; }

    /**
     * A missing name yields a fresh empty compound or list that is not put into this map, so
     * changes to it are lost unless it is put back.
     */
    public NbtCompound getCompound(String name) { Tag tag = tags.get(name); return tag == null ? new NbtCompound() : (NbtCompound) tag; }
    public TagList getList(String name) { Tag tag = tags.get(name); return tag == null ? new TagList() : (TagList) tag; }

    @Override
    public String toString() {
        return "" + tags.size() + " entries";
    }
}
