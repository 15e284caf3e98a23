package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An unmodifiable list of the values given to of(); duplicates are kept. */
public final class ImmutableValues extends AbstractList<Object> implements RandomAccess {
    private final Object[] values;

    private ImmutableValues(Object[] values) {
        this.values = values;
    }

    public static ImmutableValues of(Object... values) {
        return new ImmutableValues(values.clone());
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
