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
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            output.writeByte(e.getValue().getTypeId());
            output.writeUTF(e.getKey());
            e.getValue().writeToStream(output);
        }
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
        input.readUTF();
        NbtCompound tag = new NbtCompound();
        tag.readFromStream(input);
        return tag;
    }

    public void put(String name, Tag tag) { tags.put(name, tag); }
    public Tag get(String name) { return tags.get(name); }
    public int size() { return tags.size(); }

    public void putByte(String name, byte v) { tags.put(name, new ByteTag(v)); }
    public void putShort(String name, short v) { tags.put(name, new ShortTag(v)); }
    public void putInt(String name, int v) { tags.put(name, new IntTag(v)); }
    public void putLong(String name, long v) { tags.put(name, new LongTag(v)); }
    public void putFloat(String name, float v) { tags.put(name, new FloatTag(v)); }
    public void putDouble(String name, double v) { tags.put(name, new DoubleTag(v)); }
    public void putString(String name, String v) { tags.put(name, new StringTag(v)); }
    public void putBoolean(String name, boolean v) { putByte(name, (byte) (v ? 1 : 0)); }

    public byte getByte(String name) { Tag t = tags.get(name); return t == null ? 0 : ((ByteTag) t).value; }
    public short getShort(String name) { Tag t = tags.get(name); return t == null ? 0 : ((ShortTag) t).value; }
    public int getInt(String name) { Tag t = tags.get(name); return t == null ? 0 : ((IntTag) t).value; }
    public long getLong(String name) { Tag t = tags.get(name); return t == null ? 0 : ((LongTag) t).value; }
    public float getFloat(String name) { Tag t = tags.get(name); return t == null ? 0 : ((FloatTag) t).value; }
    public double getDouble(String name) { Tag t = tags.get(name); return t == null ? 0 : ((DoubleTag) t).value; }
    public String getString(String name) { Tag t = tags.get(name); return t == null ? "" : ((StringTag) t).value; }
    public boolean getBoolean(String name) { return getByte(name) != 0; }

    public NbtCompound getCompound(String name) { Tag t = tags.get(name); return t == null ? new NbtCompound() : (NbtCompound) t; }
    public TagList getList(String name) { Tag t = tags.get(name); return t == null ? new TagList() : (TagList) t; }

    @Override
    public String toString() {
        return "" + tags.size() + " entries";
    }
}
