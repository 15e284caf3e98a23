package unnamed;

import java.util.Collection;

/** A member scope. */
public interface MemberScope {
    /** The classifier named name, or null; location tells who asks. */
    ClassifierDescriptor getContributedClassifier(DeclName name, int location);

    /** The declarations (DeclarationDescriptor) the filter accepts. */
    Collection getContributedDescriptors(DescriptorKindFilter filter);
}
