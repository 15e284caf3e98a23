package unnamed

/** The marker a suspending call returns when it has suspended (Kotlin's own COROUTINE_SUSPENDED). */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
