package unnamed;

import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Wraps a keyset as a map from key id to primitive, over its enabled keys. */
public final class MapWrapper {
    public static Object wrap(ValueHolder keyset, ValueHolder lookup) throws GeneralSecurityException {
        Map primitives = new LinkedHashMap();
        for (int i = 0; i < ((List) keyset.first).size(); i++) {
            KeyEntry entry = keyset.getEntry(i);
            if (entry.status == KeyOption.ENABLED) {
                primitives.put(entry.id, lookup.getPrimitive(entry));
            }
        }
        return primitives;
    }
}
