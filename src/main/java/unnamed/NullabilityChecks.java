package unnamed;

/** Subtyping against Any. */
public final class NullabilityChecks {
    /** Whether type is a subtype of the non-null Any, i.e. it cannot hold null. */
    public static boolean isSubtypeOfAny(CheckerStates state, SimpleTypeRef type, SupertypePolicy policy) {
        return !NullabilityUtils.isNullableType(type);
    }
}
