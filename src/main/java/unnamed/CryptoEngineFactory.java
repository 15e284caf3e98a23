package unnamed;

/** Makes a JCE engine (Cipher or Mac) for an algorithm, from the provider if one is given. */
public interface CryptoEngineFactory {
    Object createCipherOrMac(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException;
}
