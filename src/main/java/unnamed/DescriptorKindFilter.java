/*
 * Filters declarations by a bit mask that a scope consults when listing them.
 */
package unnamed;

/** Which declarations a scope lists; CLASSIFIERS lists classifiers only. */
public final class DescriptorKindFilter {
    public static final DescriptorKindFilter CLASSIFIERS = new DescriptorKindFilter(1);
    public final int kindMask;

    public DescriptorKindFilter(int kindMask) {
        this.kindMask = kindMask;
    }

    public boolean accepts(DeclarationDescriptor declaration) {
        // With bit 1 set only ClassifierDescriptor instances pass, so mask 1 keeps classifiers and
        // mask 0 keeps everything.
        return (kindMask & 1) == 0 || declaration instanceof ClassifierDescriptor;
    }
}
