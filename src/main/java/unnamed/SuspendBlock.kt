package unnamed

import kotlin.coroutines.Continuation

/** A suspend lambda's frame for Java bodies: SuspendLambda2 under the name they extend. */
abstract class SuspendBlock(arity: Int, completion: Continuation<Any?>?) : SuspendLambda2(arity, completion)
