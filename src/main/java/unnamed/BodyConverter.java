package unnamed;

/** Converts a value to an HTTP request body. */
public interface BodyConverter {
    Object wrapRequestBody(Object value);
}
