package unnamed;

import java.util.function.Function;

/** Function objects chosen by index; index 8 parses a SerializedForm into a KindThreeValue. */
public final class IndexedMapper implements Function {
    public final int index;

    public IndexedMapper(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object input) {
        switch (index) {
            case 8:
                return new KindThreeValue((SerializedForm) input);
            default:
                throw new IllegalStateException("no function " + index);
        }
    }
}
