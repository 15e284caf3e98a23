package unnamed;

/** The type parameter a captured type was made for. */
public interface CapturedParameterRef {
}
