package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Live key view over a CompactMap, so removals and clear change the map itself. add and addAll are
 * unsupported because a key alone carries no value.
 */
public final class MapKeySet implements Set {
    public final CompactMap map;

    public MapKeySet(CompactMap compactMap) {
        this.map = compactMap;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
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
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.map.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        CompactMap arrayMap = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            try {
                Set set = (Set) obj;
                // The cheap size check runs first. A foreign set that throws on null or on a key
                // type counts as not equal.
                if (arrayMap.count == set.size() && arrayMap.containsAll(set)) {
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
        CompactMap arrayMap = this.map;
        int i = 0;
        // Sums the hashes, with null as 0, as Set.hashCode requires. Equal sets therefore hash the
        // same regardless of order.
        for (int i2 = arrayMap.count - 1; i2 >= 0; i2--) {
            Object elementAt = arrayMap.elementAt(i2);
            i += elementAt == null ? 0 : elementAt.hashCode();
        }
        return i;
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
    public final boolean remove(Object obj) {
        CompactMap arrayMap = this.map;
        int indexOfKey = arrayMap.indexOfKey(obj);
        if (indexOfKey < 0) {
            return false;
        }
        arrayMap.removeAt(indexOfKey);
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        return this.map.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        CompactMap arrayMap = this.map;
        int i = arrayMap.count;
        int i2 = i - 1;
        // Walks backwards so that removeAt shifting later entries cannot skip an index.
        while (i2 >= 0) {
            if (!collection.contains(arrayMap.elementAt(i2))) {
                arrayMap.removeAt(i2);
            }
            i2--;
        }
        // Returns true only when at least one entry was removed.
        return i != arrayMap.count;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.count;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        CompactMap arrayMap = this.map;
        int i = arrayMap.count;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap.elementAt(i2);
        }
        return objArr;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        CompactMap arrayMap = this.map;
        int i = arrayMap.count;
        // Follows the Collection.toArray(T[]) contract and allocates an array of the same
        // component type when the given one is too small.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap.elementAt(i2);
        }
        // With spare room, the slot after the last key is nulled, e.g. length 5 with 3 keys sets
        // index 3.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
