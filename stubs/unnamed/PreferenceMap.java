// Stands in for androidx DataStore's MutablePreferences: preference values by key, writable until
// frozen (an update freezes the preferences it returns).
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreferenceMap {
    public static final class FrozenState {
        public final AtomicBoolean flag;

        FrozenState(boolean frozen) {
            flag = new AtomicBoolean(frozen);
        }
    }

    public final Map<PreferenceKey, Object> values;
    public final FrozenState frozenState;

    public PreferenceMap(Map<PreferenceKey, Object> values, boolean startFrozen) {
        this.values = values;
        this.frozenState = new FrozenState(startFrozen);
    }

    public Map<PreferenceKey, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Object get(PreferenceKey key) {
        return values.get(key);
    }

    // A null value removes the key.
    public void set(PreferenceKey key, Object value) {
        if (frozenState.flag.get()) throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        if (value == null) {
            values.remove(key);
        } else {
            // Stores the value as given; DataStore stores an unmodifiable copy of a Set value
            // instead.
            values.put(key, value);
        }
    }

    public void handleString(PreferenceKey key, String value) {
        set(key, value);
    }

    public void handleLong(PreferenceKey key, Long value) {
        set(key, value);
    }
}
