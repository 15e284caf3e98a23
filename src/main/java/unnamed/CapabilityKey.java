package unnamed;

/** A named capability key of the given kind, found by identity. */
public final class CapabilityKey {
    public final String name;
    public final int kind;

    public CapabilityKey(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
