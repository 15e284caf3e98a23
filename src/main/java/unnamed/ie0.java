package unnamed;

/** A function of two arguments. */
public interface ie0 {
    Object invoke(Object first, Object second);
}
