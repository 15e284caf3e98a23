package unnamed;

/** The params message of KeysetWrapperProto; it has no fields of its own. */
public final class InnerParams extends LiteMessage {
    private static final InnerParams DEFAULT_INSTANCE = new InnerParams();

    static {
        registerDefault(InnerParams.class, DEFAULT_INSTANCE);
    }

    public static InnerParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int method) {
        return dispatchFor(InnerParams.class, method, "");
    }
}
