package unnamed;

/**
 * The switch index of a type's flexibility (an Enum or Integer ordinal of INFLEXIBLE,
 * FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND): 0 lower bound, 1 upper bound, 2 inflexible.
 */
public final class EnumOrdinals {
    private static final int[] INDEX = {2, 1, 0};

    public static int ordinalOf(Object value) {
        int ordinal = value instanceof Enum ? ((Enum) value).ordinal() : (Integer) value;
        return INDEX[ordinal];
    }
}
