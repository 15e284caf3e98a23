/*
 * An insertion-ordered map that accepts puts until build marks it finished. After that, put
 * throws.
 */
package unnamed;

import java.util.LinkedHashMap;

// Builder map behind SetCollector; read-only once built.
public final class MapCollector {
    public final LinkedHashMap map = new LinkedHashMap();
    /**
     * Matches map.size() after each put; a put that replaces an existing key leaves it unchanged.
     */
    public int size;
    public boolean built;

    public Object put(Object key, Object value) {
        if (built) {
            throw new UnsupportedOperationException();
        }
        Object old = map.put(key, value);
        size = map.size();
        return old;
    }

    public MapCollector build() {
        built = true;
        return this;
    }
}
