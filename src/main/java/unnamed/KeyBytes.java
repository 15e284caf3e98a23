package unnamed;

/** Secret key bytes; kind tells the access they were made with. */
public final class KeyBytes {
    public final ByteSequence value;
    public final int kind;

    public KeyBytes(ByteSequence value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public int size() {
        return value.size();
    }
}
