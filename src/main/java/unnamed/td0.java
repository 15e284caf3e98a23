package unnamed;

/** A function of no arguments. */
public interface td0 {
    Object invoke();
}
