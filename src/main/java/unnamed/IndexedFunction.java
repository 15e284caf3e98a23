package unnamed;

import java.util.function.Function;

/** Function objects chosen by index; index 21 parses a SerializedForm into a KindZeroValue. */
public final class IndexedFunction implements Function {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object input) {
        switch (index) {
            case 21:
                return new KindZeroValue((SerializedForm) input);
            default:
                throw new IllegalStateException("no function " + index);
        }
    }
}
