/*
 * Runs as a coroutine state machine: invoke makes a fresh copy bound to the completion and starts
 * it, and invokeSuspend calls callback with error, passing itself as the continuation. label
 * records that the callback has started, so a resumption after suspension lands in case 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine body that hands a caught throwable to the callback, a suspend function of one argument. */
public final class ExceptionResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallbackInterface callback;
    public final Throwable error;
    public int label;

    public ExceptionResumeCoroutine(CallbackInterface callback, Throwable error, Continuation completion) {
        // Arity 2 matches Function2, the scope plus the completion.
        super(2, completion);
        this.callback = callback;
        this.error = error;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ExceptionResumeCoroutine(callback, error, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ExceptionResumeCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that, if the callback suspends and later resumes
                // this continuation, execution enters case 1 instead of calling the callback
                // again.
                label = 1;
                Object outcome = callback.invoke(error, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Unit.INSTANCE;
            case 1:
                // On resumption result holds the callback's outcome: a failure is rethrown, a
                // success value is dropped and Unit returned.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
