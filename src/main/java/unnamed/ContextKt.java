package unnamed;

/** Null-safe equality and hash helpers. */
public final class ContextKt {
    private ContextKt() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The hash of value, 0 for null. */
    public static int hashCodeOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static boolean isErrorType(UnwrappedTypeModel type) {
        return type instanceof ErrorTypeRef;
    }

    /** The lower bound of a flexible type, else the type itself. */
    public static SimpleTypeRef lowerIfFlexible(UnwrappedTypeModel type) {
        return type instanceof FlexibleTypeModel ? ((FlexibleTypeModel) type).lower : (SimpleTypeRef) type;
    }

    /** The upper bound of a flexible type, else the type itself. */
    public static SimpleTypeRef upperIfFlexible(UnwrappedTypeModel type) {
        return type instanceof FlexibleTypeModel ? ((FlexibleTypeModel) type).upper : (SimpleTypeRef) type;
    }
}
