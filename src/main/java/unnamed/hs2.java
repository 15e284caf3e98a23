package unnamed;

/** The context key of the continuation interceptor (dispatcher). */
public final class hs2 {
    public static final hs2 d = new hs2();

    @Override
    public String toString() {
        return "ContinuationInterceptor";
    }
}
