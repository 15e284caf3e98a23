package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ListTasks {
    /** Emits the list's elements in order (a list as a flow); the result or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runAll(list: List<*>, emitter: EmitHandler, continuation: Continuation<*>): Any? =
        (suspend { for (element in list) emitter.emit(element) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
