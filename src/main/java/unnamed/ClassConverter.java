package unnamed;

import java.util.function.Function;

/** Converts an instance of fromClass into an instance of toClass through fn, checking both types. */
public final class ClassConverter {
    public final Class fromClass;
    public final Class toClass;
    public final Function fn;

    public ClassConverter(Class fromClass, Class toClass, Function fn) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.fn = fn;
    }

    public Object convert(Object input) {
        return toClass.cast(fn.apply(fromClass.cast(input)));
    }
}
