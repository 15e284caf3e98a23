package unnamed;

/** A list of type arguments: a simple type (its own arguments) or a TypeArgumentList. */
public interface TypeArgumentListModel {
}
