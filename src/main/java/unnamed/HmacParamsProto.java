/*
 * Lite protobuf message holding an HMAC hash number and a tag size, with its default instance
 * registered when the class loads.
 */
package unnamed;

/** Tink HmacParams proto: hash = 1 (HashType number), tag_size = 2. */
public final class HmacParamsProto extends LiteMessage {
    private static final HmacParamsProto DEFAULT_INSTANCE = new HmacParamsProto();
    public int hash;
    public int tagSize;

    static {
        registerDefault(HmacParamsProto.class, DEFAULT_INSTANCE);
    }

    public int getHash() {
        return hash;
    }

    public int getTagSize() {
        return tagSize;
    }

    @Override
    public Object dispatch(int method) {
        // The names are given in field order, hash then tagSize.
        return dispatchFor(HmacParamsProto.class, method, "\1\2", "hash", "tagSize");
    }
}
