package unnamed;

// A type argument: a type with its variance (0 invariant, 1 in, 2 out, 3 as used at the call site).
public class TypeProjection {
    public final int variance;
    public final KotlinTypeRef type;

    public TypeProjection(int variance, KotlinTypeRef type) {
        this.variance = variance;
        this.type = type;
    }

    public KotlinTypeRef getType() {
        return type;
    }

    public boolean isStarProjection() {
        return false;
    }

    @Override
    public String toString() {
        return (variance == 1 ? "in " : variance == 2 ? "out " : "") + type;
    }
}
