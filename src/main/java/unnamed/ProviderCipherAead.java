/*
 * Seals data with a JCE AEAD cipher. The public constructor fixes ChaCha20-Poly1305 with a checked
 * 32-byte key, and aesGcm fixes AES/GCM/NoPadding with the default provider. Both encrypt and
 * decrypt go through the static run, which ProviderStreamAead also calls. encrypt draws a fresh
 * 12-byte nonce and joins prefix, nonce and sealed data; decrypt reads that layout back.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ChaCha20-Poly1305 (or, from aesGcm, AES-GCM) through the JCE. Ciphertext: output prefix,
 * 12-byte random nonce, encrypted data with its 16-byte tag.
 */
public final class ProviderCipherAead implements StreamingPrimitive {
    private final String algorithm;
    private final byte[] key;
    private final byte[] prefix;
    private final Provider provider;

    private ProviderCipherAead(String algorithm, byte[] key, byte[] prefix, Provider provider) {
        this.algorithm = algorithm;
        this.key = key;
        this.prefix = prefix;
        this.provider = provider;
    }

    public ProviderCipherAead(byte[] key, byte[] prefix, Provider provider) throws GeneralSecurityException {
        this("ChaCha20-Poly1305", checkKey(key, 32), prefix, provider);
    }

    public static ProviderCipherAead aesGcm(byte[] key, byte[] prefix) {
        return new ProviderCipherAead("AES/GCM/NoPadding", key, prefix, null);
    }

    static byte[] checkKey(byte[] key, int size) throws GeneralSecurityException {
        if (key.length != size) {
            throw new GeneralSecurityException("The key length in bytes must be " + size + ".");
        }
        return key;
    }

    /**
     * getCipher and isAvailable probe only ChaCha20-Poly1305 on the default providers, whatever
     * this instance's algorithm or provider field holds.
     */
    public static Cipher getCipher() throws GeneralSecurityException {
        return Cipher.getInstance("ChaCha20-Poly1305");
    }

    public static boolean isAvailable() {
        try {
            getCipher();
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** One JCE AEAD operation with the given key and 12-byte nonce. */
    static byte[] run(String algorithm, Provider provider, int mode, byte[] key, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
        // The algorithm name decides the specs. Names starting with AES get a GCM spec with a
        // 128-bit tag and an AES key; any other name gets a ChaCha20 key with the nonce as an IV
        // spec.
        boolean gcm = algorithm.startsWith("AES");
        AlgorithmParameterSpec spec = gcm ? new GCMParameterSpec(128, nonce) : new IvParameterSpec(nonce);
        cipher.init(mode, new SecretKeySpec(key, gcm ? "AES" : "ChaCha20"), spec);
        // Null associated data means none is authenticated. Decryption must use the same
        // associated data as encryption, or doFinal throws.
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher.doFinal(data);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        byte[] sealed = run(algorithm, provider, Cipher.ENCRYPT_MODE, key, nonce, plaintext, associatedData);
        return PortableAead.concat(prefix, nonce, sealed);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // start is where the nonce begins, after the output prefix. The 12 bytes there are the
        // nonce, and the rest up to the end is ciphertext plus tag.
        int start = PortableAead.checkCiphertext(ciphertext, prefix, 12);
        byte[] nonce = Arrays.copyOfRange(ciphertext, start, start + 12);
        byte[] sealed = Arrays.copyOfRange(ciphertext, start + 12, ciphertext.length);
        return run(algorithm, provider, Cipher.DECRYPT_MODE, key, nonce, sealed, associatedData);
    }
}
