/*
 * Stores ProtoBytes in a plain list. The public constructor starts with a mutable ArrayList.
 * immutableCopy snapshots the current elements into an unmodifiable list, so later adds to the
 * original do not show in the copy, and adds to the copy throw. EMPTY wraps Collections.emptyList,
 * so add on it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ArrayList-backed BytesList; EMPTY is the shared empty (immutable) list. */
public final class ArrayBytesList implements BytesList {
    public static final ArrayBytesList EMPTY = new ArrayBytesList(Collections.emptyList());
    private final List list;

    public ArrayBytesList() {
        this(new ArrayList());
    }

    private ArrayBytesList(List list) {
        this.list = list;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ProtoBytes get(int index) {
        return (ProtoBytes) list.get(index);
    }

    @Override
    public void add(Object element) {
        // The cast makes adding a non-ProtoBytes element fail at once with ClassCastException,
        // rather than on a later get.
        list.add((ProtoBytes) element);
    }

    @Override
    public BytesList immutableCopy() {
        return new ArrayBytesList(Collections.unmodifiableList(new ArrayList(list)));
    }
}
