package unnamed;

/** The continuation of a suspending function body. */
public interface SuspendContinuation extends CoContinuation {
}
