package unnamed

/** A suspend lambda's frame for Java bodies: like SuspendLambda2, with create over ContinuationRef. */
abstract class SuspendBlock(arity: Int, completion: ContinuationRef?) : SuspendLambda2(arity, completion), ContinuationRef {
    abstract fun create(value: Any?, completion: ContinuationRef): ContinuationRef
}
