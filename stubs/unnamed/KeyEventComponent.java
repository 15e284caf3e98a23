// Stands for androidx KeyEventDispatcher.Component: superDispatchKeyEvent dispatches the plain way.
package unnamed;

import android.view.KeyEvent;

public interface KeyEventComponent {
    boolean superDispatchKeyEvent(KeyEvent event);
}
