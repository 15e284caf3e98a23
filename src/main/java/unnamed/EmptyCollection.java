/*
 * A shared immutable empty list: size is 0, and AbstractList supplies iteration and the other read
 * methods from that.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The empty list. */
public final class EmptyCollection extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final EmptyCollection INSTANCE = new EmptyCollection();

    @Override
    public Object get(int index) {
        // Every index is out of range, since size is 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
