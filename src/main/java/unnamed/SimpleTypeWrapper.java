package unnamed;

/** A simple type that stands for its delegate, with the same constructor, arguments and nullability. */
public class SimpleTypeWrapper extends SimpleTypeRef {
    public final SimpleTypeBase delegate;

    public SimpleTypeWrapper(SimpleTypeBase delegate) {
        super(delegate.constructor, delegate.arguments, delegate.nullable);
        this.delegate = delegate;
    }
}
