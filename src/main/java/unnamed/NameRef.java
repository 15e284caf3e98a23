package unnamed;

/** A declaration name as class-part providers take it. */
public interface NameRef {
}
