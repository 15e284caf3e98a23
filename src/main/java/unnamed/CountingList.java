/*
 * A list backed by an ArrayList whose reported size is the count field. Add and remove change the
 * backing list and count together, and bump modCount so iterators notice the change.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** A list that counts its size in a field. */
public final class CountingList extends AbstractList<Object> {
    /**
     * size() reports this field, so it has to match the number of stored items.
     */
    public int count;
    private final ArrayList<Object> items = new ArrayList<>();

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        count++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        Object removed = items.remove(index);
        count--;
        modCount++;
        return removed;
    }
}
