package unnamed;

// A numbered slot kept next to a handler.
public final class NumberedEntry {
    public final int number;

    public NumberedEntry(int number) {
        this.number = number;
    }
}
