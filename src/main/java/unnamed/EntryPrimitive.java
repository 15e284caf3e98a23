package unnamed;

import java.security.GeneralSecurityException;

/** An AEAD: encrypt and decrypt with associated data. */
public interface EntryPrimitive {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
