/*
 * A live set view of the keys of a CompactMap. Reads and removals act directly on the map, so
 * changes show through in both directions. add and addAll throw UnsupportedOperationException
 * because a key cannot be added without a value. Keys are reached by position with elementAt over
 * indices 0 to count-1; iteration is delegated to an ArrayMapIterator built with 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final CompactMap map;

    public MapKeySet(CompactMap map) {
        this.map = map;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.map.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        CompactMap map = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            try {
                Set set = (Set) obj;
                if (map.count == set.size() && map.containsAll(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        CompactMap map = this.map;
        int hash = 0;
        for (int i = map.count - 1; i >= 0; i--) {
            Object key = map.elementAt(i);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object key) {
        CompactMap map = this.map;
        // A negative index means the key is absent, and nothing changes.
        int index = map.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        return this.map.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        CompactMap map = this.map;
        int count = map.count;
        // Walks from the highest index down, so removing at i cannot disturb the indices still to
        // be visited, even if removeAt compacts the arrays.
        int i = count - 1;
        while (i >= 0) {
            if (!collection.contains(map.elementAt(i))) {
                map.removeAt(i);
            }
            i--;
        }
        // Reports a change by comparing sizes. Example: count 3 with one key dropped gives 3 != 2,
        // so true.
        return count != map.count;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.count;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        CompactMap map = this.map;
        int count = map.count;
        Object[] array = new Object[count];
        for (int i = 0; i < count; i++) {
            array[i] = map.elementAt(i);
        }
        return array;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] array) {
        CompactMap map = this.map;
        int count = map.count;
        // An array that is too small is replaced by a new one of the same component type and
        // exactly count length; otherwise the given array is filled in place.
        if (array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array[i] = map.elementAt(i);
        }
        // As the Collection contract requires, a larger array gets null just after the last key,
        // marking the end; later slots keep their old contents.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
