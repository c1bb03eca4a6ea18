/*
 * Holds an ordered list of tags that share one element type. It is serialized as a type byte, a
 * 4-byte count and each entry's own payload. Reading builds every entry from that type through
 * Tag.createByType.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TagList extends Tag {

	private List entries = new ArrayList();
	private byte elementType;

	@Override
	void writeToStream(DataOutput output) throws IOException {
		// When writing, the type comes from the first entry, and an empty list writes type 1.
		if (entries.size() > 0) {
			elementType = ((Tag) this.entries.get(0)).getTypeId();
		} else {
			elementType = 1;
		}

		output.writeByte(this.elementType);
		output.writeInt(this.entries.size());

		for (int i = 0; i < entries.size(); ++i) {
			((Tag) this.entries.get(i)).writeToStream(output);
		}

	}

	@Override
	void readFromStream(DataInput input) throws IOException {
		this.elementType = input.readByte();
		int count = input.readInt();
		// Any earlier entries are discarded rather than appended to.
		this.entries = new ArrayList();

		for (int index = 0; index < count; ++index) {
			Tag tag = Tag.createByType(this.elementType);
			tag.readFromStream(input);
			this.entries.add(tag);
		}

	}

	@Override
	public byte getTypeId() {
		return 9;
	}

	@Override
	public String toString() {
		return "" + this.entries.size() + " entries of type "
				+ Tag.getTypeName(this.elementType);
	}

	public void addTag(Tag tag) {
		// This field tracks the most recently added tag's type, but writeToStream recomputes it
		// from the first entry.
		this.elementType = tag.getTypeId();
		this.entries.add(tag);
	}

	public Tag getTag(int index) {
		return (Tag) this.entries.get(index);
	}

	public int getEntryCount() {
		return entries.size();
	}

}
