package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

/** A job: the life cycle of a coroutine, kept in its context under zi0.B. */
public interface jo0 extends ContextElement {
    boolean isActive();

    CancellationException getCancellationException();

    /** handler gets the cause (null when completed normally) once the job ends. */
    sy invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);
}
