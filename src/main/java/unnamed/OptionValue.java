package unnamed;

/** One renderer option: its current value. */
public final class OptionValue {
    public Object value;

    public OptionValue(Object value) {
        this.value = value;
    }
}
