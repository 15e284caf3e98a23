package unnamed;

/** A completion handler of a job; i() tells whether it runs on cancellation already. */
public abstract class uo0 {
    public boolean i() {
        return false;
    }

    public abstract void invoke(Throwable cause);
}
