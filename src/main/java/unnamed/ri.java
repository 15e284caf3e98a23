package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A continuation that may be resumed before or after its caller suspends: q() returns the value
 * if it came first, else COROUTINE_SUSPENDED, and a later value goes on to the delegate. The
 * mode is kept as given.
 */
public class ri implements CoContinuation {
    public final int a;
    public final CoContinuation b;
    public final CoContext e;
    private boolean suspended;
    private boolean resumed;
    private Object result;

    public ri(int a, CoContinuation b) {
        this.a = a;
        this.b = b;
        this.e = b.getContext();
    }

    @Override
    public CoContext getContext() {
        return e;
    }

    /** Makes the continuation resume with the job's cancellation when the job ends first. */
    public void r() {
        CoJob job = (CoJob) e.get(Symbol.JOB_KEY);
        if (job != null) {
            job.invokeOnCompletion(true, true, cause -> {
                resumeWith(jh1.m(job.getCancellationException()));
                return k82.a;
            });
        }
    }

    public Object q() {
        synchronized (this) {
            if (!resumed) {
                suspended = true;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        Throwable failure = jh1.exceptionOf(result);
        if (failure != null) {
            return wq1.<RuntimeException>sneakyThrow(failure);
        }
        return result;
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
            result = value;
            if (!suspended) {
                return;
            }
        }
        b.resumeWith(value);
    }
}
