/*
 * Holds the KMS envelope key-format message with one string field for the KEK URI. The class
 * registers a shared default instance, and builders are made from that instance.
 */
package unnamed;

/** Tink KmsEnvelopeAeadKeyFormat proto: kek_uri = 1. */
public final class KmsEnvelopeParamsProto extends LiteMessage {
    private static final KmsEnvelopeParamsProto DEFAULT_INSTANCE = new KmsEnvelopeParamsProto();
    /**
     * Starts as the empty string, so an unset URI never reads as null.
     */
    public String kekUri = "";

    static {
        registerDefault(KmsEnvelopeParamsProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKekUri(KmsEnvelopeParamsProto message, String value) {
        message.kekUri = value;
    }

    @Override
    public Object dispatch(int method) {
        // dispatchFor gets the class, the requested method and the field name kekUri.
        return dispatchFor(KmsEnvelopeParamsProto.class, method, "\1", "kekUri");
    }
}
