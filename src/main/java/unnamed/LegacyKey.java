/*
 * Wraps a key that exists only as a SerializedKey and derives its parameters and output prefix
 * from the serialization's prefix type and id requirement.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A key known only in serialized form. */
public class LegacyKey extends KeyBase {
    public final SerializedKey serialization;

    public LegacyKey(SerializedKey serialization) {
        this.serialization = serialization;
    }

    @Override
    public ParametersBase getParameters() {
        ParametersBase parameters = new ParametersBase();
        parameters.variant = serialization.prefixType.variant;
        return parameters;
    }

    public ByteSequence getOutputPrefix() {
        if (serialization.prefixType == OutputPrefix.PREFIXED) {
            // Five bytes: a leading 1, then the id requirement as a big-endian int. For example,
            // id 258 gives 01 00 00 01 02.
            return new ByteSequence(ByteBuffer.allocate(5).put((byte) 1).putInt(serialization.idRequirement).array());
        }
        // Any other prefix type gets an empty prefix.
        return new ByteSequence(new byte[0]);
    }
}
