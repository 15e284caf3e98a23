/*
 * Maps each mutable Kotlin collection interface name to its read-only counterpart; the map is
 * filled once when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The mutable Kotlin collection classes and their read-only counterparts. */
public final class CollectionClassMap {
    public static final String label = "mutable";
    public static final Map<UnsafeQualifiedName, QualifiedName> mutableToReadOnly = new HashMap<>();

    static {
        String[] names = {"Iterable", "Iterator", "Collection", "List", "ListIterator", "Set", "Map"};
        for (String n : names) {
            // For example, List maps kotlin.collections.MutableList to kotlin.collections.List.
            mutableToReadOnly.put(new UnsafeQualifiedName("kotlin.collections.Mutable" + n), new QualifiedName("kotlin.collections." + n));
        }
        // The nested entry type does not fit the prefix pattern above, so it is added on its own.
        mutableToReadOnly.put(new UnsafeQualifiedName("kotlin.collections.MutableMap.MutableEntry"), new QualifiedName("kotlin.collections.Map.Entry"));
    }
}
