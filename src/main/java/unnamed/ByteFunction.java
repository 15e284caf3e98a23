/*
 * Declares a single operation, doFinal, which is given the input and asked for outputLength bytes.
 * Its throws clause lets implementations pass cipher, key and algorithm failures from javax.crypto
 * and java.security straight to the caller, who must handle them.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

// A pseudo-random function: `outputLength` bytes from the input.
public interface ByteFunction {
    byte[] doFinal(byte[] input, int outputLength) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}
