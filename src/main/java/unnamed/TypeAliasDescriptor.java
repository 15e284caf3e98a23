package unnamed;

/** A type alias and the class it expands to (or null). */
public interface TypeAliasDescriptor extends ClassifierDescriptor {
    ClassDescriptor getClassDescriptor();
}
