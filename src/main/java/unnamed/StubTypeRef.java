package unnamed;

import java.util.Collections;

/** A stand-in type for a type variable not inferred yet. */
public class StubTypeRef extends SimpleTypeRef {
    public StubTypeRef(TypeConstructorEntry variable, boolean nullable) {
        super(variable, Collections.emptyList(), nullable);
    }
}
