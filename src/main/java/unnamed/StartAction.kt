package unnamed

// The onStart action: runs before the upstream, and may emit into the collector.
typealias StartAction = suspend (ValueCollector) -> Unit
