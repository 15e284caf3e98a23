/*
 * Holds the KMS AEAD key-format message with one string field for the key URI. The class registers
 * a shared default instance, and builders are made from that instance.
 */
package unnamed;

/** Tink KmsAeadKeyFormat proto: key_uri = 1. */
public final class KmsKeyProto extends LiteMessage {
    private static final KmsKeyProto DEFAULT_INSTANCE = new KmsKeyProto();
    /**
     * Starts as the empty string, so an unset URI never reads as null.
     */
    public String keyUri = "";

    static {
        registerDefault(KmsKeyProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeyUri(KmsKeyProto message, String value) {
        message.keyUri = value;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(KmsKeyProto.class, method, "\1", "keyUri");
    }
}
