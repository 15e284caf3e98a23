// Stand-in for androidx SavedStateRegistry.SavedStateProvider.
package unnamed;

import android.os.Bundle;

public interface StateSupplier {
    Bundle saveState();
}
