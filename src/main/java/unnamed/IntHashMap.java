package unnamed;

/**
 * Hashing for maps keyed by int, whose entries are Pairs.
 */
class IntHashMap {
    /** Spreads the high bits of the key over the low ones. */
    static int computeHash(int key) {
        key ^= key >>> 20 ^ key >>> 12;
        return key ^ key >>> 7 ^ key >>> 4;
    }
}
