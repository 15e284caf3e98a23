/*
 * Presents a keyset as one StreamingPrimitive. encrypt always goes to the primary primitive, while
 * decrypt goes to a PrefixIndex that the constructor builds from the given prefix map, so primary
 * and index are both fixed once the object exists.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/** A keyset as one StreamingPrimitive: encrypts with the primary, decrypts by prefix. */
public final class WrappedStreamingPrimitive implements StreamingPrimitive {
    public final StreamingPrimitive primary;
    public final PrefixIndex index;

    public WrappedStreamingPrimitive(StreamingPrimitive primary, HashMap prefixMap) {
        this.primary = primary;
        this.index = new PrefixIndex(prefixMap);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return primary.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return index.decrypt(ciphertext, associatedData);
    }
}
