package unnamed;

/** Which declarations a scope lists; o = classifiers only. */
public final class DescriptorKindFilter {
    public static final DescriptorKindFilter o = new DescriptorKindFilter(1);
    public final int a;

    public DescriptorKindFilter(int a) {
        this.a = a;
    }

    public boolean b(DeclarationDescriptor declaration) {
        return (a & 1) == 0 || declaration instanceof ClassifierDescriptor;
    }
}
