package unnamed;

import android.view.Window;

/** The part of an activity's AppCompat delegate that menu callbacks use: its window and state. */
public class ActivityDelegate {
    public final Window window;
    public boolean destroyed;
    public boolean closingActionMenu;

    public ActivityDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window callback that the action-bar panel (feature 108) closed; not again while closing. */
    public void closeMenu(MenuModel menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
