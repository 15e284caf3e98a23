/*
 * Builds a key by passing the parameters, key bytes and id requirement to ParsedKey, with null as
 * its third argument.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** A ChaCha20-Poly1305 key. */
public class CipherKey extends ParsedKey {
    public CipherKey(ParametersBase parameters, KeyBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        super(parameters, keyBytes, null, idRequirement);
    }
}
