package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/** A job: the life cycle of a coroutine, kept in its context under Symbol.JOB_KEY. */
public interface CoJob extends ContextElement {
    boolean isActive();

    CancellationException getCancellationException();

    /** handler gets the cause (null when completed normally) once the job ends. */
    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);
}
