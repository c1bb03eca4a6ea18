package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The base of every saved value: a tag writes and reads its own payload, and its type id tells a
 * reader which tag to create for the bytes that follow.
 */
public abstract class Tag {

    abstract void writeToStream(DataOutput output) throws IOException;

    abstract void readFromStream(DataInput input) throws IOException;

    public abstract byte getTypeId();

    public static Tag createByType(byte type) {
        switch (type) {
            case 0: return new EndTag();
            case 1: return new ByteTag();
            case 2: return new ShortTag();
            case 3: return new IntTag();
            case 4: return new LongTag();
            case 5: return new FloatTag();
            case 6: return new DoubleTag();
            case 8: return new StringTag();
            case 9: return new TagList();
            case 10: return new NbtCompound();
            default: return null;
        }
    }

    public static String getTypeName(byte type) {
        switch (type) {
            case 0: return "TAG_End";
            case 1: return "TAG_Byte";
            case 2: return "TAG_Short";
            case 3: return "TAG_Int";
            case 4: return "TAG_Long";
            case 5: return "TAG_Float";
            case 6: return "TAG_Double";
            case 8: return "TAG_String";
            case 9: return "TAG_List";
            case 10: return "TAG_Compound";
            default: return "UNKNOWN";
        }
    }
}
