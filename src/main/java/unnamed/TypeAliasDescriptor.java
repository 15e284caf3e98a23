package unnamed;

/** A type alias; getClassDescriptor() is the class it expands to, or null. */
public interface TypeAliasDescriptor extends ClassifierDescriptor {
    ClassDescriptor getClassDescriptor();
}
