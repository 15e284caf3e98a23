package unnamed;

import java.security.GeneralSecurityException;

/** A KMS envelope AEAD key (parameters are KmsParams; no key bytes). */
public class KmsEnvelopeKey extends ParsedKey {
    public KmsEnvelopeKey(ParametersBase parameters, KeyBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        super(parameters, keyBytes, null, idRequirement);
    }
}
