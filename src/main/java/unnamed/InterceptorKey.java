package unnamed;

/** The context key of the continuation interceptor (dispatcher). */
public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    @Override
    public String toString() {
        return "ContinuationInterceptor";
    }
}
