package unnamed;

/** A value parameter. */
public interface ra2 {
    bw0 getType();
}
