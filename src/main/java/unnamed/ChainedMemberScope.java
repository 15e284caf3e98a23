package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Several member scopes searched in order, named a. */
public final class ChainedMemberScope implements MemberScope {
    public final String a;
    public final MemberScope[] c;

    public ChainedMemberScope(String a, MemberScope[] c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public ClassifierDescriptor b(DeclarationName name, int location) {
        for (MemberScope scope : c) {
            ClassifierDescriptor found = scope.b(name, location);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKindFilter filter) {
        ArrayList all = new ArrayList();
        for (MemberScope scope : c) {
            all.addAll(scope.getContributedDescriptors(filter));
        }
        return all;
    }

    @Override
    public String toString() {
        return a;
    }
}
