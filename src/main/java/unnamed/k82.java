package unnamed;

/** The Unit value. */
public final class k82 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
