/*
 * Guards that hand back their argument unchanged or throw, plus a rewrite that gives a type one
 * star projection per type parameter of its constructor. A null value throws NullPointerException,
 * and a null or empty string throws IllegalArgumentException.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

// Argument checks (as Play services' Preconditions) and star-projection of a type's arguments.
public final class CommonChecks {
    private CommonChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static SimpleKotlinType replaceArgumentsWithStarProjections(SimpleKotlinType type) {
        List parameters = type.getConstructor().getParameters();
        // A type whose constructor has no parameters, or whose constructor has no declaration,
        // comes back as the same object and no list is built.
        if (parameters.isEmpty() || type.getConstructor().getDeclaration() == null) {
            return type;
        }
        // The star list has one entry per parameter, in parameter order, so a type over parameters
        // T and U gets the list [*T, *U].
        List stars = new ArrayList(parameters.size());
        for (Object parameter : parameters) {
            stars.add(new StarTypeProjection((TypeParameterRef) parameter));
        }
        return SharedUtils.replaceArguments(type, stars, null, 2);
    }
}
