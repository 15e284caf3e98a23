package unnamed;

import java.util.List;

/** A simple type that other types are built from. */
public class SimpleTypeBase extends SimpleTypeRef implements TypeSource {
    public SimpleTypeBase(TypeConstructorEntry constructor, List arguments, boolean nullable) {
        super(constructor, arguments, nullable);
    }
}
