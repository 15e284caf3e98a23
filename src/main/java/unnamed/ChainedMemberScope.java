/*
 * Presents several member scopes as one. A classifier lookup asks each scope in array order and
 * returns the first non-null result, so earlier scopes win a name clash. A descriptor query
 * concatenates every scope's results in that same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Several member scopes searched in order, with a debug name. */
public final class ChainedMemberScope implements MemberScope {
    public final String debugName;
    public final MemberScope[] scopes;

    public ChainedMemberScope(String debugName, MemberScope[] scopes) {
        this.debugName = debugName;
        this.scopes = scopes;
    }

    @Override
    public ClassifierDescriptor getContributedClassifier(DeclName name, int location) {
        for (MemberScope scope : scopes) {
            ClassifierDescriptor found = scope.getContributedClassifier(name, location);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKindFilter filter) {
        ArrayList all = new ArrayList();
        for (MemberScope scope : scopes) {
            // Results are appended as returned, so a descriptor found in two scopes appears twice.
            all.addAll(scope.getContributedDescriptors(filter));
        }
        return all;
    }

    @Override
    public String toString() {
        return debugName;
    }
}
