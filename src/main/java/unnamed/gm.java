package unnamed;

import java.util.Collection;
import java.util.Collections;

/** Collection helpers. */
public final class gm {
    /** Adds every element of elements to collection. */
    public static boolean I0(Collection collection, Object[] elements) {
        return Collections.addAll(collection, elements);
    }
}
