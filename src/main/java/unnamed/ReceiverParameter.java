package unnamed;

/** A receiver parameter; its type as a value parameter's. */
public interface ReceiverParameter extends ValueParameter {
}
