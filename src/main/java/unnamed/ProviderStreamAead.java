/*
 * XChaCha20-Poly1305 built on ProviderCipherAead.run. For each message, a subkey is derived from
 * the key and the 24-byte nonce, then ChaCha20-Poly1305 runs with a shortened 12-byte nonce.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * XChaCha20-Poly1305 on the JCE's ChaCha20-Poly1305: the HChaCha20 subkey of the first 16 nonce
 * bytes, with 4 zero bytes and the last 8 nonce bytes as nonce. Ciphertext: output prefix, 24-byte
 * random nonce, encrypted data with its tag.
 */
public final class ProviderStreamAead implements StreamingPrimitive {
    private final byte[] key;
    private final byte[] prefix;
    private final Provider provider;

    public ProviderStreamAead(byte[] key, byte[] prefix, Provider provider) throws GeneralSecurityException {
        this.key = ProviderCipherAead.checkKey(key, 32);
        this.prefix = prefix;
        this.provider = provider;
    }

    private byte[] run(int mode, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException {
        // Only the first 16 nonce bytes feed HChaCha20; with the stored key they give the subkey
        // used for this one message.
        byte[] subkey = PortableAead.hChaCha20(key, Arrays.copyOf(nonce, 16));
        byte[] innerNonce = new byte[12];
        // Inner nonce layout: bytes 0 to 3 stay zero, and bytes 4 to 11 take nonce bytes 16 to 23.
        System.arraycopy(nonce, 16, innerNonce, 4, 8);
        return ProviderCipherAead.run("ChaCha20-Poly1305", provider, mode, subkey, innerNonce, data, associatedData);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = new byte[24];
        new SecureRandom().nextBytes(nonce);
        return PortableAead.concat(prefix, nonce, run(Cipher.ENCRYPT_MODE, nonce, plaintext, associatedData));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // start marks the nonce after the prefix; 24 nonce bytes follow, then ciphertext and tag
        // up to the end.
        int start = PortableAead.checkCiphertext(ciphertext, prefix, 24);
        byte[] nonce = Arrays.copyOfRange(ciphertext, start, start + 24);
        return run(Cipher.DECRYPT_MODE, nonce, Arrays.copyOfRange(ciphertext, start + 24, ciphertext.length), associatedData);
    }
}
