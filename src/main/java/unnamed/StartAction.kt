package unnamed

import kotlinx.coroutines.flow.FlowCollector

// The onStart action: runs before the upstream, and may emit into the collector.
typealias StartAction = suspend (FlowCollector<Any?>) -> Unit
