package unnamed;

/** How a lazy value guards its initializer; the order of the constants is used. */
public enum ay0 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
