package unnamed

import java.util.concurrent.atomic.AtomicBoolean

// Runs the transform, then marks the returned preferences as frozen.
fun freezingUpdate(transform: suspend (PreferenceMap) -> PreferenceMap): suspend (PreferenceMap) -> PreferenceMap = { current ->
    val result = transform(current)
    (result.frozenState.flag as AtomicBoolean).set(true)
    result
}

// Applies the transform to a mutable copy of the current preferences and returns the copy.
fun editingUpdate(transform: suspend (PreferenceMap) -> Any?): suspend (PreferenceMap) -> PreferenceMap = { current ->
    val map = current.asMap()
    val copy = PreferenceMap(LinkedHashMap(map), false)
    transform(copy)
    copy
}
