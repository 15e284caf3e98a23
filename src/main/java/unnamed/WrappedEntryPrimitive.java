package unnamed;

import java.security.GeneralSecurityException;

/** A keyset as one AEAD: encrypts with the primary, decrypts with the key its prefix names. */
public final class WrappedEntryPrimitive implements EntryPrimitive {
    public final PrimitiveWithId primary;
    public final PrefixIndex index;

    public WrappedEntryPrimitive(PrimitiveWithId primary, PrefixIndex index) {
        this.primary = primary;
        this.index = index;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return primary.primitive.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return index.decrypt(ciphertext, associatedData);
    }
}
