/*
 * Holds an AES-GCM key's version and key bytes, and is built rather than parsed. newBuilder starts
 * a builder from the default instance, and the static setKeyValue assigns the bytes directly.
 */
package unnamed;

/** Tink AesGcmKey proto: version = 1, key_value = 3. */
public final class AesGcmKeyProto extends LiteMessage {
    private static final AesGcmKeyProto DEFAULT_INSTANCE = new AesGcmKeyProto();
    public int version;
    public ProtoBytes keyValue = ProtoBytes.EMPTY;

    static {
        registerDefault(AesGcmKeyProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes the field on the given message without a null check, so passing null replaces the
     * EMPTY default.
     */
    public static void setKeyValue(AesGcmKeyProto message, ProtoBytes value) {
        message.keyValue = value;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(AesGcmKeyProto.class, method, "\1\3", "version", "keyValue");
    }
}
