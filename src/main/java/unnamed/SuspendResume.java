/*
 * Continuation frame that stores the value a suspended call resumes with, then re-enters the
 * worker's execute method with itself as the frame.
 */
package unnamed;

public final class SuspendResume extends ContinuationFrame {
    public SpilledValue spilled;
    public Object result;
    public int scope;
    public final SuspendingWorker delegate;

    public SuspendResume(SuspendingWorker worker, ContinuationFrame completion) {
        super(completion);
        this.delegate = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.scope |= Integer.MIN_VALUE;
        // Passing this frame lets execute see the stored result and the flagged scope.
        return this.delegate.execute(null, false, this);
    }
}
