/*
 * Lite protobuf message for an HMAC key, whose shared default instance is registered when the
 * class loads; dispatch passes the field names on to the generic message code.
 */
package unnamed;

/** Tink HmacKey proto: version = 1, params = 2, key_value = 3. */
public final class HmacKeyProto extends LiteMessage {
    private static final HmacKeyProto DEFAULT_INSTANCE = new HmacKeyProto();
    public int version;
    public HmacParamsProto params;
    public ProtoBytes keyValue = ProtoBytes.EMPTY;

    static {
        registerDefault(HmacKeyProto.class, DEFAULT_INSTANCE);
    }

    public int getVersion() {
        return version;
    }

    public HmacParamsProto getParams() {
        // An unset params field reads as the default instance registered for HmacParamsProto.
        return params != null ? params : (HmacParamsProto) defaultFor(HmacParamsProto.class);
    }

    public ProtoBytes getKeyValue() {
        return keyValue;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(HmacKeyProto.class, method, "\1\2\3", "version", "params", "keyValue");
    }
}
