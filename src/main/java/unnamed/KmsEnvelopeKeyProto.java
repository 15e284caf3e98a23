/*
 * Holds a KMS envelope AEAD key message with a version and nested params. The class registers one
 * shared default instance, and newBuilder and dispatch both work from that instance.
 */
package unnamed;

/** Tink KmsEnvelopeAeadKey proto: version = 1, params = 2. */
public final class KmsEnvelopeKeyProto extends LiteMessage {
    private static final KmsEnvelopeKeyProto DEFAULT_INSTANCE = new KmsEnvelopeKeyProto();
    public int version;
    public KmsEnvelopeParamsProto params;

    static {
        registerDefault(KmsEnvelopeKeyProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets params straight on the given message without a builder; a null value is stored as is.
     */
    public static void setParams(KmsEnvelopeKeyProto message, KmsEnvelopeParamsProto value) {
        message.params = value;
    }

    @Override
    public Object dispatch(int method) {
        // The field names go to dispatchFor in field order, version then params, along with the
        // class and the requested method.
        return dispatchFor(KmsEnvelopeKeyProto.class, method, "\1\2", "version", "params");
    }
}
