package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** The context key that coroutines look up their uncaught-exception handler under. */
public final class HandlerKey {
    public static final CoroutineContext.Key INSTANCE = CoroutineExceptionHandler.Key;

    private HandlerKey() {
    }
}
