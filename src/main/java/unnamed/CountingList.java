package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** A list that counts its size in field a. */
public final class CountingList extends AbstractList<Object> {
    public int a;
    private final ArrayList<Object> items = new ArrayList<>();

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return a;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        a++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        Object removed = items.remove(index);
        a--;
        modCount++;
        return removed;
    }
}
