package unnamed

// Finds the class data for a request (kotlin-reflect ClassDataFinder); null when it knows none.
interface TargetResolver {
    fun resolve(request: ResolveRequest): ResolvedTarget?
}
