package unnamed;

/** The state of a subtype check: whether errors count as equal, the type refiner, and option flags. */
public final class CheckerStates {
    public final boolean a;
    public final Object b;
    public final int c;

    private CheckerStates(boolean a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static CheckerStates create(boolean errorTypesEqualToAnything, Object refiner, int flags) {
        return new CheckerStates(errorTypesEqualToAnything, refiner, flags);
    }
}
