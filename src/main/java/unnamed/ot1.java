package unnamed;

/** The coroutine of a scope block: a job in the caller's context that resumes a when done. */
public class ot1 extends BaseJob implements CoContinuation {
    public final CoContinuation a;
    public final CoContext b;

    public ot1(CoContinuation a, CoContext b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public CoContext getContext() {
        return b.plus(this);
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = jh1.exceptionOf(result);
        if (failure == null) {
            complete();
        } else {
            cancel(failure);
        }
        a.resumeWith(result);
    }
}
