package unnamed;

/** A classifier (class, type alias or type parameter); h0_2() is its original declaration. */
public interface ClassifierDescriptor extends NamedDeclaration {
    DeclarationDescriptor h0_2();
}
