package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/** Starts a coroutine body in the calling thread. */
public final class Undispatched {
    /**
     * Runs block(receiver, coroutine) at once. A suspended body returns COROUTINE_SUSPENDED and
     * resumes coroutine later; otherwise the job ends and the value is returned or its exception
     * thrown.
     */
    public static Object startUndispatchedOrReturn(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable t) {
            result = new CompletedExceptionally(t);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        if (result instanceof CompletedExceptionally) {
            coroutine.cancel(((CompletedExceptionally) result).cause);
            return ThrowHelpers.<RuntimeException>sneakyThrow(((CompletedExceptionally) result).cause);
        }
        coroutine.complete();
        return result;
    }
}
