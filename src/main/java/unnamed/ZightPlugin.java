package unnamed;

/** The Kakao auth host API implementation registered by ActivityAwarePlugin; kind and flag as given. */
public final class ZightPlugin extends ActivityPlugin {
    public final int kind;
    public final boolean flag;

    public ZightPlugin(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
