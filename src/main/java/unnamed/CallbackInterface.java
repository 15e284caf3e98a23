package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend function of one argument in its JVM form: invoke(value, continuation) returns the result
 * or COROUTINE_SUSPENDED (an edit block, a failure callback).
 */
public interface CallbackInterface extends Function2<Object, Continuation<Object>, Object> {
}
