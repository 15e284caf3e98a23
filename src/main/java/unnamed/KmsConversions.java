package unnamed;

import java.security.GeneralSecurityException;

/** Output prefix type of a KMS key variant. */
public final class KmsConversions {
    public static OutputPrefix toPrefixType(KeyOption variant) throws GeneralSecurityException {
        return OutputPrefix.of(variant);
    }
}
