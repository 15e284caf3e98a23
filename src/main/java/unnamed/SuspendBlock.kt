package unnamed

/** A suspend lambda's frame for Java bodies: SuspendLambda2 under the name they extend. */
abstract class SuspendBlock(arity: Int, completion: ContinuationRef?) : SuspendLambda2(arity, completion)
