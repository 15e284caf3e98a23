package unnamed;

import java.util.List;

/** A simple Kotlin type, as the erasure of a bound. */
public class TypeRef extends SimpleKotlinType {
    public TypeRef(TypeConstructorRef constructor, List arguments, boolean nullable) {
        super(constructor, arguments, nullable);
    }

    public TypeConstructorRef getTypeConstructor() {
        return getConstructor();
    }
}
