// Stand-in for androidx's Recreator provider: the classes to build again after the owner is recreated,
// saved under "androidx.savedstate.Restarter".
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class Recreator implements StateSupplier {
    public final Object classNames = new LinkedHashSet();

    public Recreator(TaskBridge registry) {
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<String>((LinkedHashSet) classNames));
        return bundle;
    }
}
