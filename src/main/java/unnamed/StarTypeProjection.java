package unnamed;

// `*` for a type parameter; its type is the parameter's first upper bound.
public class StarTypeProjection extends TypeProjection {
    public final TypeParameterRef parameter;

    public StarTypeProjection(TypeParameterRef parameter) {
        super(2, parameter.getUpperBounds().isEmpty() ? null : (KotlinTypeRef) parameter.getUpperBounds().get(0));
        this.parameter = parameter;
    }

    @Override
    public boolean isStarProjection() {
        return true;
    }

    @Override
    public String toString() {
        return "*";
    }
}
