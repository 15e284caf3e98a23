package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Scope helpers. */
public final class MemberScopes {
    /** The declarations of scope that filter accepts; mask bit 2 means no name filter. */
    public static Collection getContributedDescriptors(MemberScope scope, DescriptorKindFilter filter, int mask) {
        ArrayList out = new ArrayList();
        for (Object d : scope.getContributedDescriptors(filter)) {
            if (filter.accepts((DeclarationDescriptor) d)) {
                out.add(d);
            }
        }
        return out;
    }
}
