// Stands in for Play services' com.google.android.gms.tasks.Task: a one-shot result holder with
// listeners and continuations. Listeners without an executor run on the thread that completes the task.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    /**
     * In this stub, listeners and continuations added without an executor run through DIRECT,
     * whereas Play services runs them on the main application thread.
     */
    static final Executor DIRECT = Runnable::run;

    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private List<Runnable> pending = new ArrayList<>();

    public boolean isComplete() {
        synchronized (lock) { return complete; }
    }

    public boolean isCanceled() {
        synchronized (lock) { return canceled; }
    }

    public boolean isSuccessful() {
        synchronized (lock) { return complete && !canceled && exception == null; }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
            // Play services wraps the failure in RuntimeExecutionException, a RuntimeException
            // subclass; this stub throws a plain RuntimeException, so a catch of that subclass
            // never matches here.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    /** getResult, but a failure of the given type is thrown as it is. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        Exception failure = getException();
        if (exceptionType.isInstance(failure)) throw exceptionType.cast(failure);
        return getResult();
    }

    public Exception getException() {
        synchronized (lock) { return exception; }
    }

    boolean finish(TResult value, Exception error, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            canceled = cancel;
            result = value;
            exception = error;
            run = pending;
            pending = null;
            lock.notifyAll();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    void await() throws InterruptedException {
        synchronized (lock) {
            while (!complete) lock.wait();
        }
    }

    // Runs action on the executor once the task is complete (at once if it already is).
    private void whenDone(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) { pending.add(r); return; }
        }
        r.run();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(DIRECT, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(DIRECT, continuation);
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            Task<R> inner;
            try {
                inner = continuation.then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
            } else {
                inner.addOnCompleteListener(t -> next.getTask().finish(t.result, t.exception, t.canceled));
            }
        });
        return next.getTask();
    }
}
