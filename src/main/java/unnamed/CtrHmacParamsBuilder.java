/*
 * Collects AES-CTR-HMAC sizes straight into one parameters object, and checks only the AES key
 * size when built.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Builder of CtrHmacParameters. */
public class CtrHmacParamsBuilder {
    /**
     * build hands back this same instance each time, so a setter called after build changes
     * parameters that were already returned.
     */
    public final CtrHmacParameters parameters = new CtrHmacParameters();
    public String hashType;
    public KeyOption variant;

    public void setAesKeySize(int size) {
        parameters.keySize = size;
    }

    public void setHmacKeySize(int size) {
        parameters.hmacKeySize = size;
    }

    public void setIvSize(int size) {
        parameters.ivSize = size;
    }

    public void setTagSize(int size) {
        parameters.tagSize = size;
    }

    public CtrHmacParameters build() throws GeneralSecurityException {
        // Sizes are in bytes: 16, 24 and 32 are 128-, 192- and 256-bit keys, and any other size,
        // such as 20, throws. hashType and variant are copied in only after this check passes.
        if (parameters.keySize != 16 && parameters.keySize != 24 && parameters.keySize != 32) {
            throw new GeneralSecurityException("Invalid key size; only 128/192/256-bit AES keys are supported");
        }
        parameters.hashType = hashType;
        parameters.variant = variant;
        return parameters;
    }
}
