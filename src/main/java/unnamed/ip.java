package unnamed;

/** A coroutine scope over a fixed context. */
public final class ip implements dq {
    public final CoContext a;

    public ip(CoContext a) {
        this.a = a;
    }

    @Override
    public CoContext b() {
        return a;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + a + ")";
    }
}
