package unnamed;

/** A value computed on first use. */
public interface ow0 {
    Object getValue();

    boolean isInitialized();
}
