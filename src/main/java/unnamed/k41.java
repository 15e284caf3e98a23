package unnamed;

import java.util.Collection;

/** A member scope. */
public interface k41 {
    /** The classifier named name, or null; location tells who asks. */
    ClassifierDescriptor b(DeclarationName name, int location);

    /** The declarations (DeclarationDescriptor) the filter accepts. */
    Collection getContributedDescriptors(hw filter);
}
