/*
 * Builds a new, empty container on each call, chosen by kind.
 */
package unnamed

import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

// Default containers for gson: 24 TreeSet, 25 ConcurrentSkipListMap, 23 (any other) ConcurrentHashMap.
class ContainerFactory(@JvmField val kind: Int) : ObjectFactory {
    override fun createCollection(): Any = when (kind) {
        24 -> TreeSet<Any?>()
        // Kinds 24 and 25 give sorted containers, so their elements or keys must be mutually
        // comparable.
        25 -> ConcurrentSkipListMap<Any?, Any?>()
        else -> ConcurrentHashMap<Any?, Any?>()
    }
}
