package unnamed;

/** A receiver parameter; its type as a value parameter's. */
public interface qw0 extends ra2 {
}
