package unnamed;

import java.util.Collections;

// Stands in where a type could not be computed; carries the reason.
public class ErrorKotlinType extends SimpleKotlinType {
    public final String message;

    public ErrorKotlinType(String message) {
        super(new TypeConstructorRef(null, Collections.emptyList(), message), Collections.emptyList(), false);
        this.message = message;
    }
}
