package unnamed;

/** Tests on the built-in types Any, Nothing and Unit. */
public final class BuiltInTypes {
    public static final DeclName BUILT_IN_NAME = new DeclName("kotlin");

    public static boolean isConstructedFrom(TypeReference type, String fqName) {
        return type != null && fqName.equals(DeclarationUtils.fqName(type.getConstructor()));
    }

    /** kotlin.Nothing, not nullable. */
    public static boolean isNothing(TypeReference type) {
        return isConstructedFrom(type, KnownFqNames.NOTHING) && !type.nullable;
    }

    /** kotlin.Any, not nullable. */
    public static boolean isAny(TypeReference type) {
        return isConstructedFrom(type, KnownFqNames.ANY) && !type.nullable;
    }
}
