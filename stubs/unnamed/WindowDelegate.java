// Stands in for the action-mode part of AppCompat's AppCompatDelegateImpl: the window, the content
// root, the current mode and its context view, popup and fade animation. The back callback is
// registered while a mode is on.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.PopupWindow;

public class WindowDelegate {
    public final Window window;
    public final View contentRoot;
    public ModeHandle actionMode;
    public ViewGroup modeView;
    public PopupWindow popup;
    public Runnable showPopupRunnable;
    public ViewPropertyAnimator fadeAnimation;
    public boolean backCallbackRegistered;

    public WindowDelegate(Window window, View contentRoot) {
        this.window = window;
        this.contentRoot = contentRoot;
    }

    public void updateAfterActionMode() {
        backCallbackRegistered = actionMode != null;
    }
}
