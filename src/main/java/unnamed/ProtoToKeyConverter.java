/*
 * Turns a serialized key into a key object and reports failure with GeneralSecurityException.
 */
package unnamed;

/** Key parser. */
public interface ProtoToKeyConverter {
    KeyBase parseKey(SerializedKey serialized) throws java.security.GeneralSecurityException;
}
