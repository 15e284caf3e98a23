// Stands for Lottie's value parsers: d integers, A colors, F points (the parsers of TypeOperations).
package unnamed;

public final class ms {
    public static final JsonValueParser d = TypeOperations.KIND_SEVEN;
    public static final JsonValueParser A = TypeOperations.KIND_THREE;
    public static final JsonValueParser F = TypeOperations.KIND_ONE;
}
