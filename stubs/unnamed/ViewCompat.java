// Stands for androidx ViewCompat.
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    /** Offers the event to unhandled-key tracking before the window callback sees it. */
    public static boolean dispatchUnhandledKeyEventBeforeCallback(View root, KeyEvent event) {
        return SharedHelpers.preDispatchUnhandledKey(root, event);
    }
}
