/*
 * Holds an AES-CTR key and an HMAC key with a version number, parsed from bytes by parseFrom
 * starting at DEFAULT_INSTANCE. The static block registers that instance with the base class under
 * this class. Both nested getters fall back to the registered default of their type when the field
 * is unset, so they do not return null.
 */
package unnamed;

/** Tink AesCtrHmacAeadKey proto: version = 1, aes_ctr_key = 2, hmac_key = 3. */
public final class AesCtrHmacKeyProto extends LiteMessage {
    private static final AesCtrHmacKeyProto DEFAULT_INSTANCE = new AesCtrHmacKeyProto();
    public int version;
    public AesCtrKeyProto aesCtrKey;
    public HmacKeyProto hmacKey;

    static {
        registerDefault(AesCtrHmacKeyProto.class, DEFAULT_INSTANCE);
    }

    public static AesCtrHmacKeyProto parseFrom(Bytes data, ProtoExtensions extensions) throws InvalidProtoException {
        return (AesCtrHmacKeyProto) parse(DEFAULT_INSTANCE, data, extensions);
    }

    public int getVersion() {
        return version;
    }

    public AesCtrKeyProto getAesCtrKey() {
        return aesCtrKey != null ? aesCtrKey : (AesCtrKeyProto) defaultFor(AesCtrKeyProto.class);
    }

    public HmacKeyProto getHmacKey() {
        return hmacKey != null ? hmacKey : (HmacKeyProto) defaultFor(HmacKeyProto.class);
    }

    @Override
    public Object dispatch(int method) {
        // dispatchFor receives the Java field names in the same order as the message's field
        // numbers given in the class comment.
        return dispatchFor(AesCtrHmacKeyProto.class, method, "\1\2\3", "version", "aesCtrKey", "hmacKey");
    }
}
