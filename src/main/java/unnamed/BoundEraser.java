package unnamed;

/** Erases type parameter bounds (buildPrimitive gets the erased bound it computed). */
public interface BoundEraser {
}
