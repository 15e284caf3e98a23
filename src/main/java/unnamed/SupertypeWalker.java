package unnamed;

/** Options of the supertype walk; flag holds none so far. */
public final class SupertypeWalker {
    public static int flag;
}
