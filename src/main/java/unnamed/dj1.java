package unnamed;

/** A property getter. */
public interface dj1 extends ye0 {
}
