package unnamed;

/** Erases type parameter bounds; buildPrimitive receives its result as erasedBound. */
public interface BoundEraser {
    TypeRef eraseBound(TypeParam parameter, ErasureAttributes attributes);
}
