package unnamed;

/** How property accessors render: PRETTY "getter for x", DEBUG as functions, NONE not at all. */
public enum AccessorRenderingPolicy {
    PRETTY, DEBUG, NONE
}
