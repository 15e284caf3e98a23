package unnamed;

/** How a primitive class is wrapped: 0 primary, 1 streaming set, 2 list, 3 map, 4 prefix set, other AEAD set. */
public final class WrapperEntry {
    public final int kind;

    public WrapperEntry(int kind) {
        this.kind = kind;
    }
}
