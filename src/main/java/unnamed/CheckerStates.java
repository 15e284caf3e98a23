package unnamed;

/** The state of a subtype check: whether errors count as equal, the type refiner, and option flags. */
public final class CheckerStates {
    public final boolean errorTypesEqualToAnything;
    public final Object refiner;
    public final int flags;

    private CheckerStates(boolean errorTypesEqualToAnything, Object refiner, int flags) {
        this.errorTypesEqualToAnything = errorTypesEqualToAnything;
        this.refiner = refiner;
        this.flags = flags;
    }

    public static CheckerStates create(boolean errorTypesEqualToAnything, Object refiner, int flags) {
        return new CheckerStates(errorTypesEqualToAnything, refiner, flags);
    }
}
