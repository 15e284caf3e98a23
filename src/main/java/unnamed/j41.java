package unnamed;

import java.util.Collection;
import java.util.Collections;

/** The empty member scope, b. */
public final class j41 implements k41 {
    public static final j41 b = new j41();

    @Override
    public ClassifierDescriptor b(DeclarationName name, int location) {
        return null;
    }

    @Override
    public Collection getContributedDescriptors(hw filter) {
        return Collections.emptyList();
    }
}
