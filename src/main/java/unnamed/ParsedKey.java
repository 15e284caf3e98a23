/*
 * Holds a parsed key: its parameters, one or two sets of key bytes, and an optional id. The
 * constructor checks the parameters against the id and key size, then works out the output prefix
 * that getOutputPrefix returns. It throws before setting any field when a check fails.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** A key: parameters, key bytes (a second set for two-key types), id requirement and output prefix. */
public class ParsedKey extends PrefixProvidingKey {
    public final ParametersBase parameters;
    public final KeyBytes keyBytes;
    public final KeyBytes secondaryBytes;
    public final Integer idRequirement;

    public ParsedKey(ParametersBase parameters, KeyBytes keyBytes, KeyBytes secondaryBytes, Integer idRequirement) throws GeneralSecurityException {
        boolean prefixed = parameters.variant == KeyOption.PREFIXED;
        // A PREFIXED variant needs an id, and every other variant must have none.
        if (prefixed != (idRequirement != null)) {
            throw new GeneralSecurityException("ID requirement " + idRequirement + " does not match variant " + parameters.variant);
        }
        // A keySize of 0 in the parameters skips the length check.
        if (parameters.keySize != 0 && keyBytes.size() != parameters.keySize) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.secondaryBytes = secondaryBytes;
        this.idRequirement = idRequirement;
        // The prefix is 5 bytes: 0x01 and then the id as a big-endian int. For example, id
        // 0x01020304 gives 01 01 02 03 04. Unprefixed keys get an empty prefix.
        this.outputPrefix = prefixed ? new ByteSequence(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array()) : new ByteSequence(new byte[0]);
    }

    @Override
    public ParametersBase getParameters() {
        return parameters;
    }
}
