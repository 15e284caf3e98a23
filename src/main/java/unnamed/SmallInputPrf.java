/*
 * Contract for computing a pseudorandom output of a requested length from a byte input.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

// The PRF a TaskBridge uses for inputs at most 64 bytes.
public interface SmallInputPrf {
    /**
     * Implementations may throw any of six cipher and key exceptions, which callers must handle.
     */
    byte[] compute(byte[] input, int outputLength) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}
