/*
 * Builds a type projection from a 1-based variance, or as a star projection over a type parameter.
 */
package unnamed;

/** A type projection; variance 1 invariant, 2 in, 3 out. The (TypeParam) form is the star projection. */
public class ProjectionImpl extends TypeProjection implements Projection {
    public final boolean star;

    public ProjectionImpl(int variance, KotlinTypeRef type) {
        // Shifts the variance down by one for the base class, so 1 becomes 0, 2 becomes 1 and 3
        // becomes 2.
        super(variance - 1, type);
        this.star = false;
    }

    public ProjectionImpl(TypeParam parameter) {
        // A star projection is out-projected. It uses the parameter's first upper bound, or
        // nullable Any when there are no bounds.
        super(2, parameter.getUpperBounds().isEmpty() ? BuiltInsLookup.forParameter(parameter).nullableAnyType() : (KotlinTypeRef) parameter.getUpperBounds().get(0));
        this.star = true;
    }

    @Override
    public boolean isStarProjection() {
        return star;
    }

    @Override
    public String toString() {
        return star ? "*" : super.toString();
    }
}
