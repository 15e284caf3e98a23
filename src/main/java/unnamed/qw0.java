package unnamed;

/** A receiver parameter. */
public interface qw0 {
    bw0 getType();
}
