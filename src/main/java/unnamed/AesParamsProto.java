/*
 * Holds a single int, the IV size, for AES-CTR and AES-EAX keys, which reach it through their
 * getParams. The static block registers the default instance those getters fall back to when
 * params is unset.
 */
package unnamed;

/** Tink AesCtrParams / AesEaxParams proto: iv_size = 1. */
public final class AesParamsProto extends LiteMessage {
    private static final AesParamsProto DEFAULT_INSTANCE = new AesParamsProto();
    public int ivSize;

    static {
        registerDefault(AesParamsProto.class, DEFAULT_INSTANCE);
    }

    public int getIvSize() {
        return ivSize;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(AesParamsProto.class, method, "\1", "ivSize");
    }
}
