/*
 * Gives an AEAD built only from BigInteger and ByteBuffer arithmetic. Encryption draws a random
 * nonce. Kind 4 uses it directly with the key, and any other kind turns the 24-byte nonce into a
 * subkey with hChaCha20 and a 12-byte inner nonce. The plaintext is XORed with keystream blocks
 * from counter 1, and a Poly1305 tag is taken over the associated data and the ciphertext, using a
 * one-time key from block 0. Decryption checks the prefix and length, recomputes the tag over the
 * received ciphertext, and decrypts only if the tags match.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;

/**
 * ChaCha20-Poly1305 (kind 4, 12-byte nonce) or XChaCha20-Poly1305 (kind 0, 24-byte nonce) in plain
 * Java (RFC 8439), for when the JCE lacks it. Ciphertext: output prefix, random nonce, encrypted
 * data, 16-byte tag.
 */
public final class PortableAead implements StreamingPrimitive {
    /**
     * P is 2^130 - 5, the modulus of the Poly1305 accumulator.
     */
    private static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));
    /**
     * Masks the bits of r that Poly1305 requires to be cleared.
     */
    private static final BigInteger CLAMP = new BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16);
    private final byte[] key;
    private final byte[] prefix;
    public final int kind;

    public PortableAead(byte[] key, byte[] prefix, int kind) throws GeneralSecurityException {
        this.key = ProviderCipherAead.checkKey(key, 32);
        this.prefix = prefix;
        this.kind = kind;
    }

    static byte[] concat(byte[]... parts) {
        ByteBuffer out = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(part -> part.length).sum());
        for (byte[] part : parts) {
            out.put(part);
        }
        return out.array();
    }

    /** The offset of the nonce, after checking the prefix and the minimal length. */
    static int checkCiphertext(byte[] ciphertext, byte[] prefix, int nonceSize) throws GeneralSecurityException {
        // The minimum length is the prefix, the nonce and a 16-byte tag, so the plaintext may be
        // empty.
        if (ciphertext.length < prefix.length + nonceSize + 16 || !Arrays.equals(prefix, Arrays.copyOf(ciphertext, prefix.length))) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch or ciphertext too short).");
        }
        return prefix.length;
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    /** The 20-round permutation of the state built from key and 16 bytes (counter and nonce). */
    private static int[] permute(byte[] key, byte[] counterAndNonce, int[] initial) {
        ByteBuffer in = ByteBuffer.wrap(concat(key, counterAndNonce)).order(ByteOrder.LITTLE_ENDIAN);
        // The four fixed constant words come first. Words 4 to 15 are then read little-endian from
        // the 48 bytes of key and counter/nonce.
        int[] x = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 4; i < 16; i++) {
            x[i] = in.getInt();
        }
        // Saves the input state, so that block() can add it back after the rounds.
        System.arraycopy(x, 0, initial, 0, 16);
        // Ten passes of four column and four diagonal quarter-rounds make the 20 rounds.
        for (int i = 0; i < 10; i++) {
            quarterRound(x, 0, 4, 8, 12); quarterRound(x, 1, 5, 9, 13); quarterRound(x, 2, 6, 10, 14); quarterRound(x, 3, 7, 11, 15);
            quarterRound(x, 0, 5, 10, 15); quarterRound(x, 1, 6, 11, 12); quarterRound(x, 2, 7, 8, 13); quarterRound(x, 3, 4, 9, 14);
        }
        return x;
    }

    private static byte[] block(byte[] key, int counter, byte[] nonce) {
        int[] initial = new int[16];
        // Builds the 16 input bytes from the counter as 4 little-endian bytes followed by the
        // 12-byte nonce.
        int[] x = permute(key, concat(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(counter).array(), nonce), initial);
        ByteBuffer out = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 16; i++) {
            out.putInt(x[i] + initial[i]);
        }
        return out.array();
    }

    /** HChaCha20: the XChaCha20 subkey of key and the first 16 nonce bytes. */
    public static byte[] hChaCha20(byte[] key, byte[] nonce16) {
        int[] x = permute(key, nonce16, new int[16]);
        ByteBuffer out = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        // HChaCha20 takes words 0 to 3 and 12 to 15 of the permuted state, with no feed-forward
        // addition.
        for (int i : new int[] {0, 1, 2, 3, 12, 13, 14, 15}) {
            out.putInt(x[i]);
        }
        return out.array();
    }

    private static BigInteger littleEndian(byte[] bytes) {
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return new BigInteger(1, reversed);
    }

    private static byte[] poly1305(byte[] oneTimeKey, byte[] message) {
        BigInteger r = littleEndian(Arrays.copyOf(oneTimeKey, 16)).and(CLAMP);
        BigInteger acc = BigInteger.ZERO;
        for (int i = 0; i < message.length; i += 16) {
            byte[] chunk = Arrays.copyOfRange(message, i, Math.min(i + 16, message.length));
            // Each chunk is read little-endian, and a 1 bit is set just above its top byte. A full
            // 16-byte chunk gets bit 128, and a 3-byte final chunk gets bit 24. The sum is
            // multiplied by r modulo P.
            acc = acc.add(littleEndian(chunk).setBit(8 * chunk.length)).multiply(r).mod(P);
        }
        // Adds s, the second key half. toByteArray is big-endian, so reading its last 16 bytes
        // backwards gives the low 128 bits little-endian. A shorter array leaves zeros in the top
        // bytes of the tag.
        byte[] sum = acc.add(littleEndian(Arrays.copyOfRange(oneTimeKey, 16, 32))).toByteArray();
        byte[] tag = new byte[16];
        for (int i = 0; i < 16 && i < sum.length; i++) {
            tag[i] = sum[sum.length - 1 - i];
        }
        return tag;
    }

    private static byte[] tag(byte[] key, byte[] nonce, byte[] associatedData, byte[] ciphertext) {
        byte[] lengths = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putLong(associatedData.length).putLong(ciphertext.length).array();
        // Pads each part with zeros to a multiple of 16, so 5 bytes of associated data get 11
        // zeros and 16 bytes get none. The part lengths follow as 8-byte little-endian values.
        byte[] macData = concat(associatedData, new byte[(16 - associatedData.length % 16) % 16], ciphertext, new byte[(16 - ciphertext.length % 16) % 16], lengths);
        // The one-time Poly1305 key is the first 32 bytes of keystream block 0. That is why
        // encryption starts at counter 1.
        return poly1305(Arrays.copyOf(block(key, 0, nonce), 32), macData);
    }

    private static byte[] xor(byte[] key, byte[] nonce, byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            if (i % 64 == 0) {
                // Output bytes i to i+63 use block 1 + i/64, so byte 130 uses block 3. Empty data
                // gives empty output.
                byte[] stream = block(key, 1 + i / 64, nonce);
                for (int j = i; j < Math.min(i + 64, data.length); j++) {
                    out[j] = (byte) (data[j] ^ stream[j - i]);
                }
            }
        }
        return out;
    }

    /** The key and 12-byte nonce of the ChaCha20 run (the XChaCha20 subkey for kind 0). */
    private byte[][] keyAndNonce(byte[] nonce) {
        if (kind == 4) {
            return new byte[][] {key, nonce};
        }
        byte[] inner = new byte[12];
        // The inner nonce is 4 zero bytes followed by nonce bytes 16 to 23.
        System.arraycopy(nonce, 16, inner, 4, 8);
        return new byte[][] {hChaCha20(key, Arrays.copyOf(nonce, 16)), inner};
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = new byte[kind == 4 ? 12 : 24];
        new SecureRandom().nextBytes(nonce);
        byte[][] run = keyAndNonce(nonce);
        byte[] data = xor(run[0], run[1], plaintext);
        // The tag covers the ciphertext, not the plaintext. A null associated-data argument is
        // treated as empty.
        return concat(prefix, nonce, data, tag(run[0], run[1], associatedData == null ? new byte[0] : associatedData, data));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int nonceSize = kind == 4 ? 12 : 24;
        int start = checkCiphertext(ciphertext, prefix, nonceSize);
        byte[][] run = keyAndNonce(Arrays.copyOfRange(ciphertext, start, start + nonceSize));
        // The ciphertext lies between the nonce and the final 16 tag bytes.
        byte[] data = Arrays.copyOfRange(ciphertext, start + nonceSize, ciphertext.length - 16);
        byte[] expected = tag(run[0], run[1], associatedData == null ? new byte[0] : associatedData, data);
        // The tag is checked before anything is decrypted, so a mismatch returns no plaintext.
        if (!MessageDigest.isEqual(expected, Arrays.copyOfRange(ciphertext, ciphertext.length - 16, ciphertext.length))) {
            throw new AEADBadTagException("Tag mismatch");
        }
        return xor(run[0], run[1], data);
    }
}
