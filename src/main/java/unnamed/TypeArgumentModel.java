package unnamed;

/** A type argument: kind 0 invariant, 1 in, 2 out, 3 star; type is the argument's type. */
public class TypeArgumentModel {
    public final int kind;
    public final UnwrappedTypeModel type;

    public TypeArgumentModel(int kind, UnwrappedTypeModel type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public String toString() {
        return kind == 3 ? "*" : (kind == 1 ? "in " : kind == 2 ? "out " : "") + type;
    }
}
