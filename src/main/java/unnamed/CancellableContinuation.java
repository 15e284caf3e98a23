package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A continuation that may be resumed before or after its caller suspends: getResult() returns the value
 * if it came first, else COROUTINE_SUSPENDED, and a later value goes on to the delegate. The
 * mode is kept as given.
 */
public class CancellableContinuation implements CoContinuation {
    public final int resumeMode;
    public final CoContinuation delegate;
    public final CoContext context;
    private boolean suspended;
    private boolean resumed;
    private Object result;

    public CancellableContinuation(int resumeMode, CoContinuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public CoContext getContext() {
        return context;
    }

    /** Makes the continuation resume with the job's cancellation when the job ends first. */
    public void initCancellability() {
        CoJob job = (CoJob) context.get(Symbol.JOB_KEY);
        if (job != null) {
            job.invokeOnCompletion(true, true, cause -> {
                resumeWith(ResultKt.createFailure(job.getCancellationException()));
                return Unit.INSTANCE;
            });
        }
    }

    public Object getResult() {
        synchronized (this) {
            if (!resumed) {
                suspended = true;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        Throwable failure = ResultHelpers.exceptionOf(result);
        if (failure != null) {
            return ThrowHelpers.<RuntimeException>sneakyThrow(failure);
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
        delegate.resumeWith(value);
    }
}
