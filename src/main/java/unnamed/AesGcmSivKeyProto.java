/*
 * Holds an AES-GCM-SIV key's version and key bytes, parsed by parseFrom starting from the default
 * instance that the static block registers. It has no params message: the field list given to
 * dispatchFor names only version and keyValue, and keyValue starts as ProtoBytes.EMPTY.
 */
package unnamed;

/** Tink AesGcmSivKey proto: version = 1, key_value = 3. */
public final class AesGcmSivKeyProto extends LiteMessage {
    private static final AesGcmSivKeyProto DEFAULT_INSTANCE = new AesGcmSivKeyProto();
    public int version;
    public ProtoBytes keyValue = ProtoBytes.EMPTY;

    static {
        registerDefault(AesGcmSivKeyProto.class, DEFAULT_INSTANCE);
    }

    public static AesGcmSivKeyProto parseFrom(Bytes data, ProtoExtensions extensions) throws InvalidProtoException {
        return (AesGcmSivKeyProto) parse(DEFAULT_INSTANCE, data, extensions);
    }

    public int getVersion() {
        return version;
    }

    public ProtoBytes getKeyValue() {
        return keyValue;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(AesGcmSivKeyProto.class, method, "\1\3", "version", "keyValue");
    }
}
