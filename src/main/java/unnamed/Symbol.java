package unnamed;

/** Marker objects: JOB_KEY is the context key of a job, UNINITIALIZED_VALUE marks a lazy value not computed yet. */
public final class Symbol {
    public static final Symbol JOB_KEY = new Symbol("Job");
    public static final Symbol UNINITIALIZED_VALUE = new Symbol("UNINITIALIZED_VALUE");
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return symbol;
    }
}
