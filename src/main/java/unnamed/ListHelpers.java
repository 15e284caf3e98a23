/*
 * Returns a list's sole element. An empty list throws NoSuchElementException and a longer list
 * throws IllegalArgumentException.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/** List helpers. */
public final class ListHelpers {
    /** The only element of list. */
    public static Object single(List list) {
        // The choice depends only on size, so a one-element list holding null returns null.
        switch (list.size()) {
            case 0:
                throw new NoSuchElementException("List is empty.");
            case 1:
                return list.get(0);
            default:
                throw new IllegalArgumentException("List has more than one element.");
        }
    }
}
