package unnamed;

/** A coroutine scope over a fixed context. */
public final class ip implements dq {
    public final up a;

    public ip(up a) {
        this.a = a;
    }

    @Override
    public up b() {
        return a;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + a + ")";
    }
}
