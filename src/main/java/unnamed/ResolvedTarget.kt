package unnamed

// The class data found for a request, with the source it was read from.
class ResolvedTarget(@JvmField val request: ResolveRequest, @JvmField val source: Any?)
