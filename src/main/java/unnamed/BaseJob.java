/*
 * Keeps a job that starts active and finishes once, through complete with no cause or through
 * cancel with a cause, which defaults to a new CancellationException. Handlers added while the job
 * is active wait in a list under the job's lock. finish copies and clears that list inside the
 * lock, then runs the copies outside it with the cause. A handler added after the end runs at once
 * only when invokeImmediately is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/** A job that is active until complete() or cancel(cause); then its handlers run once. */
public class BaseJob implements CoJob {
    private final List<Function1> handlers = new ArrayList<>();
    private boolean active = true;
    private Throwable cause;

    @Override
    public Object getKey() {
        return Symbol.JOB_KEY;
    }

    @Override
    public synchronized boolean isActive() {
        return active;
    }

    @Override
    public synchronized CancellationException getCancellationException() {
        if (active) {
            throw new IllegalStateException("Job is still new or active: " + this);
        }
        // A CancellationException cause comes back as is; any other case gets a new one, e.g.
        // complete() gives "Job has completed normally" with no cause.
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException e = new CancellationException(cause == null ? "Job has completed normally" : "Job was cancelled");
        e.initCause(cause);
        return e;
    }

    /**
     * onCancelling is not used here; the returned handle removes the handler only while it is
     * still waiting.
     */
    @Override
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        synchronized (this) {
            if (active) {
                handlers.add(handler);
                return () -> {
                    synchronized (BaseJob.this) {
                        handlers.remove(handler);
                    }
                };
            }
        }
        if (invokeImmediately) {
            handler.invoke(cause);
        }
        return () -> { };
    }

    public DisposableHandle invokeOnCompletion(boolean invokeImmediately, CompletionHandler node) {
        return invokeOnCompletion(node.isOnCancelling(), invokeImmediately, c -> {
            node.invoke((Throwable) c);
            return Unit.INSTANCE;
        });
    }

    public boolean complete() {
        return finish(null);
    }

    public boolean cancel(Throwable cause) {
        return finish(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    private boolean finish(Throwable cause) {
        List<Function1> toRun;
        synchronized (this) {
            // Only the first finish wins; every later call returns false and leaves the stored
            // cause unchanged.
            if (!active) {
                return false;
            }
            active = false;
            this.cause = cause;
            // Copying the list lets the handlers run without the lock held.
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Function1 h : toRun) {
            h.invoke(cause);
        }
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (isActive() ? "{Active}" : "{Completed}");
    }
}
