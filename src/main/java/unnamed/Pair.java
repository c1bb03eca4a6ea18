package unnamed;

class Pair {
    final int key;
    Object value;
    Pair next;
    final int index;

    Pair(int index, int key, Object value, Pair next) {
        this.value = value;
        this.next = next;
        this.key = key;
        this.index = index;
    }

    public final int getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    @Override
	public final boolean equals(Object other) {
        if (!(other instanceof Pair)) {
            return false; 
        }
        Pair obj2 = (Pair)other;
        // Boxing makes == a reference test that can miss equal ints, so equals() decides. key1 is
        // never null.
        Integer key1 = getKey();
        Integer key2 = obj2.getKey();

        if (key1 == key2 || (key1 != null && key1.equals(key2))) {
            Object val1 = getValue();
            Object val2 = obj2.getValue();

            if (val1 == val2 || (val1 != null && val1.equals(val2))) {
                return true;
            }
        }
        return false;
    }

    @Override
	public final int hashCode() {
        // Hashes only the key. Pairs that are equal always share a key, so their hashes match.
        return IntHashMap.computeHash(key);
    }

    @Override
	public final String toString() {
        return new StringBuilder().append(getKey()).append("=").append(getValue()).toString();
    } 
}
