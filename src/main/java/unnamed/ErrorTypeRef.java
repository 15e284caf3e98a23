package unnamed;

import java.util.Collections;

/** A type that could not be resolved; its constructor's name says why. */
public class ErrorTypeRef extends SimpleTypeRef {
    public final ErrorKind kind;

    public ErrorTypeRef(ErrorKind kind, String message) {
        super(new TypeConstructorEntry(null, Collections.emptyList(), message, Collections.emptyList(), false), Collections.emptyList(), false);
        this.kind = kind;
    }
}
