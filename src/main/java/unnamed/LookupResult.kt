package unnamed

/** The answer of an account lookup (an AccountInfoResponse). */
interface LookupResult
