/*
 * Holds an AES-EAX key with a version, IV parameters and key bytes, parsed from bytes by
 * parseFrom. The static block registers DEFAULT_INSTANCE, and parse starts from that instance.
 */
package unnamed;

/** Tink AesEaxKey proto: version = 1, params = 2, key_value = 3. */
public final class AesEaxKeyProto extends LiteMessage {
    private static final AesEaxKeyProto DEFAULT_INSTANCE = new AesEaxKeyProto();
    public int version;
    public AesParamsProto params;
    public ProtoBytes keyValue = ProtoBytes.EMPTY;

    static {
        registerDefault(AesEaxKeyProto.class, DEFAULT_INSTANCE);
    }

    public static AesEaxKeyProto parseFrom(Bytes data, ProtoExtensions extensions) throws InvalidProtoException {
        return (AesEaxKeyProto) parse(DEFAULT_INSTANCE, data, extensions);
    }

    public int getVersion() {
        return version;
    }

    public AesParamsProto getParams() {
        // An unset params field reads as the registered AesParamsProto default rather than null.
        return params != null ? params : (AesParamsProto) defaultFor(AesParamsProto.class);
    }

    public ProtoBytes getKeyValue() {
        // keyValue is initialised to ProtoBytes.EMPTY, so it is non-null unless something assigns
        // null.
        return keyValue;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(AesEaxKeyProto.class, method, "\1\2\3", "version", "params", "keyValue");
    }
}
