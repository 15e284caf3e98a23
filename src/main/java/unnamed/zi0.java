package unnamed;

/** Marker objects: B is the context key of a job, H marks a lazy value not computed yet. */
public final class zi0 {
    public static final zi0 B = new zi0("Job");
    public static final zi0 H = new zi0("UNINITIALIZED_VALUE");
    public final String a;

    public zi0(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
