package unnamed;

import java.util.HashMap;

/**
 * Maps long keys (two packed chunk coordinates) to values.
 */
public class LongHashMap {
    private final HashMap<Long, Object> map = new HashMap<Long, Object>();

    public Object get(long key) {
        return map.get(key);
    }

    public void put(long key, Object value) {
        map.put(key, value);
    }

    public Object remove(long key) {
        return map.remove(key);
    }
}
