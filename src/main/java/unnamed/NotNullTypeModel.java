package unnamed;

/** A definitely-not-null type (T & Any) over original; correctedNullability tells whether corrected nullability rules made it. */
public class NotNullTypeModel extends SimpleTypeRef {
    public final SimpleTypeRef original;
    public final boolean correctedNullability;

    public NotNullTypeModel(SimpleTypeRef original, boolean correctedNullability) {
        super(original.constructor, original.arguments, false);
        this.original = original;
        this.correctedNullability = correctedNullability;
    }

    @Override
    public SimpleTypeRef makeNullableAsSpecified(boolean nullable) {
        return nullable ? original.makeNullableAsSpecified(true) : this;
    }

    @Override
    public String toString() {
        return original + " & Any";
    }
}
