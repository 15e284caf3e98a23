package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Scope helpers. */
public final class MemberScopes {
    /** The declarations of scope that filter accepts; mask bit 2 means no name filter. */
    public static Collection getContributedDescriptors(k41 scope, hw filter, int mask) {
        ArrayList out = new ArrayList();
        for (Object d : scope.getContributedDescriptors(filter)) {
            if (filter.b((rt) d)) {
                out.add(d);
            }
        }
        return out;
    }
}
