// Stands for androidx ViewCompat.UnhandledKeyEventManager: the views containing listeners, the key
// codes captured by a view, the last event seen; and the views with unhandled-key listeners.
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList<WeakReference<View>> viewsWithListeners = new ArrayList<>();
    public WeakHashMap<View, Boolean> viewsContainingListeners;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<KeyEvent> lastKeyEvent;
}
