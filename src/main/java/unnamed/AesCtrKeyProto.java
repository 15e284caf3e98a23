/*
 * Holds an AES-CTR key: version, IV parameters and key bytes. It has no parseFrom of its own and
 * appears as the aesCtrKey field of AesCtrHmacKeyProto. keyValue starts as ProtoBytes.EMPTY, and
 * getParams falls back to the registered AesParamsProto default, so neither getter returns null
 * for an unset field.
 */
package unnamed;

/** Tink AesCtrKey proto: version = 1, params = 2, key_value = 3. */
public final class AesCtrKeyProto extends LiteMessage {
    private static final AesCtrKeyProto DEFAULT_INSTANCE = new AesCtrKeyProto();
    public int version;
    public AesParamsProto params;
    public ProtoBytes keyValue = ProtoBytes.EMPTY;

    static {
        registerDefault(AesCtrKeyProto.class, DEFAULT_INSTANCE);
    }

    public int getVersion() {
        return version;
    }

    public AesParamsProto getParams() {
        return params != null ? params : (AesParamsProto) defaultFor(AesParamsProto.class);
    }

    public ProtoBytes getKeyValue() {
        return keyValue;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(AesCtrKeyProto.class, method, "\1\2\3", "version", "params", "keyValue");
    }
}
