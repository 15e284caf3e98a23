package unnamed;

import java.util.function.Function;

/** Function objects chosen by index; index 3 parses a SerializedForm into a KindOneValue. */
public final class IndexedParser implements Function {
    public final int index;

    public IndexedParser(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object input) {
        switch (index) {
            case 3:
                return new KindOneValue((SerializedForm) input);
            default:
                throw new IllegalStateException("no function " + index);
        }
    }
}
