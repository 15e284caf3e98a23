package unnamed

import com.google.gson.internal.LinkedTreeMap

// Default containers for gson: 24 ArrayList, 23 (any other) LinkedTreeMap.
class ListMapFactory(@JvmField val kind: Int) : ObjectFactory {
    override fun createCollection(): Any = when (kind) {
        24 -> ArrayList<Any?>()
        else -> LinkedTreeMap<Any?, Any?>()
    }
}
