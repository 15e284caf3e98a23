/*
 * Builds a list of primitives by asking the lookup for each enabled keyset entry, in keyset order.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/** Wraps a keyset as the list of its enabled keys' primitives. */
public final class ListWrapper {
    public static Object wrap(ValueHolder keyset, ValueHolder lookup) throws GeneralSecurityException {
        List primitives = new ArrayList();
        // The size of keyset.first bounds the indices passed to getEntry. Entries that are not
        // ENABLED are skipped, so the result can be empty.
        for (int i = 0; i < ((List) keyset.first).size(); i++) {
            if (keyset.getEntry(i).status == KeyOption.ENABLED) {
                primitives.add(lookup.getPrimitive(keyset.getEntry(i)));
            }
        }
        return primitives;
    }
}
