package unnamed;

/** The coroutine of a scope block: a job in the caller's context that resumes completion when done. */
public class ScopeCoroutine extends BaseJob implements CoContinuation {
    public final CoContinuation completion;
    public final CoContext parentContext;

    public ScopeCoroutine(CoContinuation completion, CoContext parentContext) {
        this.completion = completion;
        this.parentContext = parentContext;
    }

    @Override
    public CoContext getContext() {
        return parentContext.plus(this);
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = ResultHelpers.exceptionOf(result);
        if (failure == null) {
            complete();
        } else {
            cancel(failure);
        }
        completion.resumeWith(result);
    }
}
