package unnamed;

/** A flexible type read from a Java raw type. */
public class RawTypeRef extends FlexibleTypeModel {
    public RawTypeRef(SimpleTypeRef lower, SimpleTypeRef upper) {
        super(lower, upper);
    }

    @Override
    public String toString() {
        return "raw " + super.toString();
    }
}
