package unnamed

// distinctUntilChanged's test: whether the previous and the new value count as the same.
typealias ComparisonAction = (Any?, Any?) -> Boolean
