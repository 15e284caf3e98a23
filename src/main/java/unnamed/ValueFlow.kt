package unnamed

// A cold flow of values (kotlinx Flow): suspend collect(ValueCollector).
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
