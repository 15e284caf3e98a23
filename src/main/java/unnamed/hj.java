package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Several member scopes searched in order, named a. */
public final class hj implements k41 {
    public final String a;
    public final k41[] c;

    public hj(String a, k41[] c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public ClassifierDescriptor b(DeclarationName name, int location) {
        for (k41 scope : c) {
            ClassifierDescriptor found = scope.b(name, location);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public Collection getContributedDescriptors(hw filter) {
        ArrayList all = new ArrayList();
        for (k41 scope : c) {
            all.addAll(scope.getContributedDescriptors(filter));
        }
        return all;
    }

    @Override
    public String toString() {
        return a;
    }
}
