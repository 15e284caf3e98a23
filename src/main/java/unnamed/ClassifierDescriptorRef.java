package unnamed;

/** A classifier of the type-system context (class or type parameter) with its type constructor. */
public interface ClassifierDescriptorRef extends ClassifierRef {
    TypeConstructorEntry getTypeConstructor();
}
