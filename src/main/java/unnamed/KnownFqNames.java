package unnamed;

/** Fully qualified names of built-in classes. */
public final class KnownFqNames {
    public static final String ANY = "kotlin.Any";
    public static final String NOTHING = "kotlin.Nothing";
    public static final String UNIT = "kotlin.Unit";
}
