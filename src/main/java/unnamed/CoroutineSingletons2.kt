package unnamed

/** Holds the no-result value (Unit) that coroutine bodies end with. */
class CoroutineSingletons2 private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}
