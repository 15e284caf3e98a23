package unnamed;

/** Which declarations a scope lists; o = classifiers only. */
public final class hw {
    public static final hw o = new hw(1);
    public final int a;

    public hw(int a) {
        this.a = a;
    }

    public boolean b(DeclarationDescriptor declaration) {
        return (a & 1) == 0 || declaration instanceof ClassifierDescriptor;
    }
}
