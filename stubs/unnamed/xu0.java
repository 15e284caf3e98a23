package unnamed;

import android.view.KeyEvent;

/** Stands for androidx KeyEventDispatcher.Component: d dispatches the event the plain way. */
public interface xu0 {
    boolean d(KeyEvent event);
}
