package unnamed;

/** A value parameter. */
public interface ValueParameter {
    bw0 getType();
}
