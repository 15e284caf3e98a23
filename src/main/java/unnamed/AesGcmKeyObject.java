/*
 * Passes its parameters, key bytes and optional id requirement to ParsedKey, with null as the
 * third argument. Any check there may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** An AES-GCM key. */
public class AesGcmKeyObject extends ParsedKey {
    public AesGcmKeyObject(ParametersBase parameters, KeyBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        super(parameters, keyBytes, null, idRequirement);
    }
}
