/*
 * An entry holding an int key, a changeable value, a link to the next entry and a fixed index.
 * Equality compares key and value only, and the hash comes from IntHashMap.computeHash of the key,
 * so index and next never affect either.
 */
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
        Pair otherPair = (Pair)other;
        // Boxing makes == a reference test that can miss equal ints, so equals() decides. ownKey is
        // never null.
        Integer ownKey = getKey();
        Integer otherKey = otherPair.getKey();

        if (ownKey == otherKey || (ownKey != null && ownKey.equals(otherKey))) {
            Object ownValue = getValue();
            Object otherValue = otherPair.getValue();

            // Two null values count as equal through the reference check.
            if (ownValue == otherValue || (ownValue != null && ownValue.equals(otherValue))) {
                return true;
            }
        }
        return false;
    }

    @Override
	public final int hashCode() {
        return IntHashMap.computeHash(key);
    }

    @Override
	public final String toString() {
        // Prints key=value, e.g. 7=abc; a null value prints as null.
        return new StringBuilder().append(getKey()).append("=").append(getValue()).toString();
    } 
}
