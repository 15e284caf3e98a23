/*
 * Every type parameter gets the same shared instance, and its nullable Any type is one TypeRef,
 * built once and handed out on each call.
 */
package unnamed;

import java.util.Collections;

/** The built-in types a type parameter sees. */
public final class BuiltInsLookup {
    private static final BuiltInsLookup SHARED = new BuiltInsLookup();
    private final TypeRef nullableAny = new TypeRef(new TypeConstructorRef(null, Collections.emptyList(), "Any"), Collections.emptyList(), true);

    public static BuiltInsLookup forParameter(TypeParam parameter) {
        return SHARED;
    }

    public TypeRef nullableAnyType() {
        return nullableAny;
    }
}
