package unnamed;

/** A key object. */
public abstract class KeyBase {
    public abstract ParametersBase getParameters();
}
