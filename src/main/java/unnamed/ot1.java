package unnamed;

/** The coroutine of a scope block: a job in the caller's context that resumes a when done. */
public class ot1 extends dp0 implements kp {
    public final kp a;
    public final up b;

    public ot1(kp a, up b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public up getContext() {
        return b.plus(this);
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = ResultHelpers.exceptionOf(result);
        if (failure == null) {
            complete();
        } else {
            cancel(failure);
        }
        a.resumeWith(result);
    }
}
