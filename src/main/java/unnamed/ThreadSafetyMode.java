package unnamed;

/** How a LazyValue guards its one initialization (the modes of kotlin.LazyThreadSafetyMode). */
public enum ThreadSafetyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
