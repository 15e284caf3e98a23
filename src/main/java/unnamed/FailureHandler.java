package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** An uncaught-exception handler of coroutines that needs only the throwable. */
public interface FailureHandler extends CoroutineExceptionHandler {
    void onFailure(Throwable th);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        onFailure(exception);
    }
}
