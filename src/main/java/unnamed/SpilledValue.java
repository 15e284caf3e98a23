package unnamed;

/** A local of a suspended call kept in its frame: the input and whether one retry is still allowed. */
public final class SpilledValue {
    public final Object input;
    public final boolean retry;

    public SpilledValue(Object input, boolean retry) {
        this.input = input;
        this.retry = retry;
    }
}
