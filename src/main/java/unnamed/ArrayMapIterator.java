/*
 * Iterates a CompactMap by position and rereads map.count on every hasNext, so removals shrink the
 * range as it goes. canRemove permits one remove per next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a CompactMap's keys by index (kind 0, the only kind used). remove() drops the last one returned. */
public final class ArrayMapIterator implements Iterator {
    public final CompactMap map;
    public final int kind;
    public int index;
    public boolean canRemove;

    public ArrayMapIterator(CompactMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object element = map.elementAt(index);
        index++;
        canRemove = true;
        return element;
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        // removeAt is given the position of the last returned element, and index stays there, so
        // the next call to next reads whatever removeAt leaves at that position. For example,
        // after next returns position 2, index is 3; remove sets it back to 2 and calls
        // removeAt(2).
        index--;
        map.removeAt(index);
        canRemove = false;
    }
}
