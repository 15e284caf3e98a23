package unnamed;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionHelpers {
    /** The size of a collection, or 10 for another iterable. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
