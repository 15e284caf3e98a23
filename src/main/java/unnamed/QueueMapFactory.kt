package unnamed

import java.util.ArrayDeque

// Default containers for gson: 24 ArrayDeque, 23 (any other) LinkedHashMap.
class QueueMapFactory(@JvmField val kind: Int) : ObjectFactory {
    override fun createCollection(): Any = when (kind) {
        24 -> ArrayDeque<Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }
}
