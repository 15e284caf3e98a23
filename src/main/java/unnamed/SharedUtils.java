package unnamed;

import android.os.Bundle;

import java.util.List;

// Saved-state bundle lookup and type-argument replacement.
public final class SharedUtils {
    private SharedUtils() {
    }

    public static Bundle getBundle(String key, Bundle bundle) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        }
        return value;
    }

    // annotations are not kept by this type model; mask 2 means "annotations left as they are"
    public static SimpleKotlinType replaceArguments(SimpleKotlinType type, List arguments, Object annotations, int mask) {
        if (type.arguments.isEmpty() && arguments.isEmpty()) {
            return type;
        }
        return new SimpleKotlinType(type.constructor, arguments, type.nullable);
    }
}
