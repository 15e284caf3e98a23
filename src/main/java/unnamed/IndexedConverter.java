package unnamed;

import java.util.function.Function;

/** Function objects chosen by index; 8 and 13 parse a SerializedForm into a KindTwoValue / KindFiveValue. */
public final class IndexedConverter implements Function {
    public final int index;

    public IndexedConverter(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object input) {
        switch (index) {
            case 8:
                return new KindTwoValue((SerializedForm) input);
            case 13:
                return new KindFiveValue((SerializedForm) input);
            default:
                throw new IllegalStateException("no function " + index);
        }
    }
}
