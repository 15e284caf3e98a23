package unnamed;

/**
 * The ordinal of a type's flexibility (an Enum, or an Integer 1 + ordinal) in the order INFLEXIBLE,
 * FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND: 0 inflexible, 1 upper bound, 2 lower bound.
 */
public final class EnumOrdinals {
    public static int ordinalOf(Object value) {
        return value instanceof Enum ? ((Enum) value).ordinal() : (Integer) value - 1;
    }
}
