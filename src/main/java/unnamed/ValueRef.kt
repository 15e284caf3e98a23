package unnamed

import java.io.Serializable

/** A mutable slot for one value, shared between a collector and its owner. */
class ValueRef : Serializable {
    @JvmField
    var value: Any? = null

    override fun toString(): String = value.toString()
}
