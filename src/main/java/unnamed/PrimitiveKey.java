package unnamed;

import java.security.GeneralSecurityException;

/** An AES-GCM key turned into a primitive by KeyPrimitives. */
public class PrimitiveKey extends ParsedKey {
    public PrimitiveKey(ParametersBase parameters, KeyBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        super(parameters, keyBytes, null, idRequirement);
    }
}
