package unnamed;

/** Thrown by a when over an enum that meets a constant it does not know. */
public final class kd0 {
    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
