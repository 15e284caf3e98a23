package unnamed;

/** Which bound of a flexible type a supertype walk takes. */
public enum SupertypePolicy {
    LOWER_IF_FLEXIBLE,
    UPPER_IF_FLEXIBLE
}
