package unnamed;

import java.security.GeneralSecurityException;

/** Proto to object conversions of AES-CTR-HMAC keys. */
public final class CtrHmacConversions {
    // Proto HashType numbers: 1 SHA1, 2 SHA384, 3 SHA256, 4 SHA512, 5 SHA224.
    private static final String[] HASHES = {null, "SHA1", "SHA384", "SHA256", "SHA512", "SHA224"};

    public static String toHashType(int hash) throws GeneralSecurityException {
        if (hash <= 0 || hash >= HASHES.length) {
            throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
        return HASHES[hash];
    }

    public static KeyOption toVariant(OutputPrefix prefix) {
        return prefix.variant;
    }
}
