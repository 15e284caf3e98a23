/*
 * Checks AES-GCM parameters before Tink serializes a key: any tag size other than 16 bytes or IV
 * size other than 12 is rejected, and toPrefixType maps a variant to its output prefix.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** AES-GCM serialization support: only 12-byte IVs and 16-byte tags have a proto form. */
public final class GcmSupport {
    public static void checkParameters(ParametersBase parameters) throws GeneralSecurityException {
        // The tag size is checked first, so parameters that are wrong in both sizes report only
        // the tag size.
        if (parameters.tagSize != 16) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + parameters.tagSize + ". Currently Tink only supports serialization of AES GCM keys with tag size equal to 16 bytes.");
        }
        if (parameters.ivSize != 12) {
            throw new GeneralSecurityException("Invalid IV size in bytes " + parameters.ivSize + ". Currently Tink only supports serialization of AES GCM keys with IV size equal to 12 bytes.");
        }
    }

    public static OutputPrefix toPrefixType(KeyOption variant) throws GeneralSecurityException {
        return OutputPrefix.of(variant);
    }
}
