package unnamed;

/** Names the compiler gives by default. */
public final class ReservedNames {
    public static final DeclName DEFAULT_COMPANION = new DeclName("Companion");
}
