package unnamed;

/** Builds the primitive of a key. */
public interface PrimitiveFactory {
    Object buildKeyPrimitive(KeyBase key) throws java.security.GeneralSecurityException;
}
