package unnamed;

/** A constructor. */
public interface qo extends ye0 {
}
