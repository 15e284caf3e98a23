package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

// A set being built (insertion order kept); EMPTY is the shared empty, built set.
public final class SetCollector extends AbstractSet {
    public static final SetCollector EMPTY = new SetCollector();

    static {
        EMPTY.backing.build();
    }

    public final MapCollector backing = new MapCollector();

    @Override
    public boolean add(Object o) {
        return backing.put(o, Boolean.TRUE) == null;
    }

    @Override
    public Iterator iterator() {
        return backing.map.keySet().iterator();
    }

    @Override
    public int size() {
        return backing.size;
    }
}
