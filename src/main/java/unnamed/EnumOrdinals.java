package unnamed;

/**
 * The ordinal of a type's flexibility (given as an Integer, 1 + ordinal) in the order INFLEXIBLE,
 * FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND: 0 inflexible, 1 upper bound, 2 lower bound.
 */
public final class EnumOrdinals {
    public static int ordinalOf(Object value) {
        return (Integer) value - 1;
    }
}
