/*
 * Builds the key by passing the parameters, key bytes and id requirement to ParsedKey, with null
 * as its third argument.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** An XChaCha20-Poly1305 key. */
public class StreamKey extends ParsedKey {
    public StreamKey(ParametersBase parameters, KeyBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        super(parameters, keyBytes, null, idRequirement);
    }
}
