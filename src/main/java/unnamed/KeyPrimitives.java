/*
 * Builds an AES-GCM AEAD from a key's raw bytes and output prefix, both turned into byte arrays.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** The AES-GCM AEAD of a key. */
public final class KeyPrimitives {
    public static EntryPrimitive create(PrimitiveKey key) throws GeneralSecurityException {
        return ProviderCipherAead.aesGcm(key.keyBytes.value.toBytes(), key.outputPrefix.toBytes());
    }
}
