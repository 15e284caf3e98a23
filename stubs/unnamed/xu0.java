// Stands for androidx KeyEventDispatcher.Component: d dispatches the event the plain way.
package unnamed;

import android.view.KeyEvent;

public interface xu0 {
    boolean d(KeyEvent event);
}
