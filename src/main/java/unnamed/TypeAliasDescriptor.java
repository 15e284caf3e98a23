package unnamed;

/** A type alias; E0() is the class it expands to, or null. */
public interface TypeAliasDescriptor extends ClassifierDescriptor {
    ClassDescriptor E0();
}
