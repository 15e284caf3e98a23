/*
 * Converts KMS parameters into a KMS envelope params proto by copying their key URI into the
 * proto's KEK URI field.
 */
package unnamed;

/** The KMS envelope params proto of KmsParams. */
public final class TypeSystemKt {
    public static KmsEnvelopeParamsProto toParamsProto(ParametersBase parameters) {
        ProtoBuilder builder = KmsEnvelopeParamsProto.newBuilder();
        builder.copyOnWrite();
        KmsEnvelopeParamsProto.setKekUri((KmsEnvelopeParamsProto) builder.instance, ((KmsParams) parameters).keyUri);
        return (KmsEnvelopeParamsProto) builder.build();
    }
}
