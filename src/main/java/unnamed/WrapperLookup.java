package unnamed;

/** Wraps a keyset as one primitive of the given class. */
public interface WrapperLookup {
    Object wrapPrimitives(ValueHolder keyset, Class primitiveClass) throws java.security.GeneralSecurityException;
}
