package unnamed

/** A value handed to a collector. */
class Signal(@JvmField val value: Any?)
