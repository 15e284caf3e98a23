package unnamed;

/** The continuation of a suspending function body. */
public interface lp extends kp {
}
