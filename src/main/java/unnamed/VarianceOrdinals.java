package unnamed;

/** Maps a declared variance code (1 invariant, 2 in, 3 out) to the type-system variance ordinal (0 in, 1 out, 2 invariant). */
public final class VarianceOrdinals {
    public static int ordinalOf(int code) {
        switch (code) {
            case 1: return 2;
            case 2: return 0;
            case 3: return 1;
            default: throw new IllegalArgumentException("Unknown variance code: " + code);
        }
    }
}
