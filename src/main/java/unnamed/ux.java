package unnamed;

/** A type alias; E0() is the class it expands to, or null. */
public interface ux extends zk {
    o61 E0();
}
