package unnamed;

/** The state of a computation that ended with an exception. */
public class an {
    public final Throwable a;

    public an(Throwable a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + a + "]";
    }
}
