package unnamed;

/** A simple function. */
public interface dy1 extends ye0, ContainedDeclaration {
}
