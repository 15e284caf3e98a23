package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a suspend block (CallbackInterface) with its argument; kind as given. */
class BlockRunner(val block: CallbackInterface, val argument: Any?, val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = suspendCoroutineUninterceptedOrReturn { block.invoke(argument, it as kotlin.coroutines.Continuation<Any>) }
}
