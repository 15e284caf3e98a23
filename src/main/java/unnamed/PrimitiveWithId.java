package unnamed;

/** A primitive with its key id. */
public final class PrimitiveWithId {
    public final EntryPrimitive primitive;
    public final int id;

    public PrimitiveWithId(EntryPrimitive primitive, int id) {
        this.primitive = primitive;
        this.id = id;
    }
}
