package unnamed

/** The collector side of a flow: suspend emit(value). */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
