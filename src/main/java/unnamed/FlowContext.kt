package unnamed

/** The coroutine context a flow's producer runs in. */
typealias FlowContext = kotlin.coroutines.CoroutineContext
