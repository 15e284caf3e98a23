/*
 * A member scope with no members: no classifier is found for any name, and every filter lists
 * nothing.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

/** The empty member scope. */
public final class EmptyMemberScope implements MemberScope {
    public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

    @Override
    public ClassifierDescriptor getContributedClassifier(DeclName name, int location) {
        return null;
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKindFilter filter) {
        return Collections.emptyList();
    }
}
