package unnamed;

/** Star projections of type parameters. */
public final class StarProjections {
    public static Projection make(TypeParam parameter, ErasureAttributes attributes) {
        return new ProjectionImpl(parameter);
    }
}
