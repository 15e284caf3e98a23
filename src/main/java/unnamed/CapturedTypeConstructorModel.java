package unnamed;

/** The constructor of a captured type: it knows the projection it was captured from. */
public interface CapturedTypeConstructorModel extends TypeConstructorModel {
    TypeArgumentModel getProjection();
}
