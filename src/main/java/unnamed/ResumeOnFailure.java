/*
 * A coroutine context element that routes a coroutine's failure to a callback. Kind 0 launches an
 * ExceptionResumeCoroutine carrying the callback and the throwable on a scope built from
 * DispatcherHolder.value. Kind 1 calls the CallbackWrapper directly with the throwable.
 */
package unnamed;

import java.util.Objects;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ResumeOnFailure extends AbstractCoroutineContextElement implements FailureHandler {
    public final int kind;
    public final CallbackInterface callback;

    public ResumeOnFailure(CallbackInterface callbackInterface) {
        // Registering under CoroutineExceptionHandler.Key means that context lookups for that key
        // return this element.
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.callback = callbackInterface;
    }

    public ResumeOnFailure(CallbackWrapper callbackWrapper) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.callback = callbackWrapper;
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                Objects.toString(th);
                TaskDispatcher taskDispatcher = DispatcherRegistry.DEFAULT;
                CoroutineLaunch.launch(ScopeFactory.scopeOf(DispatcherHolder.value), null, new ExceptionResumeCoroutine(this.callback, th, null), 3);
                return;
            default:
                Objects.toString(th);
                ((CallbackWrapper) this.callback).invoke(th);
                return;
        }
    }
}
