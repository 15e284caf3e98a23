package unnamed;

import java.util.Collection;
import java.util.Collections;

/** The empty member scope, b. */
public final class EmptyMemberScope implements MemberScope {
    public static final EmptyMemberScope b = new EmptyMemberScope();

    @Override
    public ClassifierDescriptor b(DeclarationName name, int location) {
        return null;
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKindFilter filter) {
        return Collections.emptyList();
    }
}
