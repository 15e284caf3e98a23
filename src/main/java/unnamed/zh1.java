package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Starts a coroutine body in the calling thread. */
public final class zh1 {
    /**
     * Runs block(receiver, coroutine) at once. A suspended body returns COROUTINE_SUSPENDED and
     * resumes coroutine later; otherwise the job ends and the value is returned or its exception
     * thrown.
     */
    public static Object q(ot1 coroutine, Object receiver, ie0 block) {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable t) {
            result = new an(t);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        if (result instanceof an) {
            coroutine.cancel(((an) result).a);
            return wq1.<RuntimeException>sneakyThrow(((an) result).a);
        }
        coroutine.complete();
        return result;
    }
}
