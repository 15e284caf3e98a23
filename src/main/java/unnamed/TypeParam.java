package unnamed;

/** A type parameter with its declared variance: 1 invariant, 2 in, 3 out. */
public class TypeParam extends TypeParameterRef {
    public final int variance;

    public TypeParam(String name, int index, int variance) {
        super(name, index);
        this.variance = variance;
    }

    public int varianceKind() {
        return variance;
    }
}
