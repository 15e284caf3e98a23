package unnamed;

/** Small helpers of the renderer and of the protobuf rope. */
public final class Helpers {
    /** ClassKind ordinal of a class kind (kinds count from 1). */
    public static int ordinalOf(int kind) {
        return kind - 1;
    }

    /** Objects and enum entries have a single instance. */
    public static boolean isSingletonKind(int kind) {
        return kind == ClassDeclaration.OBJECT || kind == ClassDeclaration.ENUM_ENTRY;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
