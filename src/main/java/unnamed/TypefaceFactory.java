package unnamed;

/** Holds the typeface builder for this platform level. */
public final class TypefaceFactory {
    public static final InsetsControllerBase impl = new InsetsControllerBase(1);
}
