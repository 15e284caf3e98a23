// Stands for Lottie's value parsers: integers, colors, points (the parsers of TypeOperations).
package unnamed;

public final class ValueParsers {
    public static final JsonValueParser INTEGER = TypeOperations.KIND_SEVEN;
    public static final JsonValueParser COLOR = TypeOperations.KIND_THREE;
    public static final JsonValueParser POINT = TypeOperations.KIND_ONE;
}
