/*
 * Turns a key object into its serialized form, or throws GeneralSecurityException.
 */
package unnamed;

/** Key serializer. */
public interface KeyToProtoConverter {
    SerializedKey toKeyData(KeyBase key) throws java.security.GeneralSecurityException;
}
