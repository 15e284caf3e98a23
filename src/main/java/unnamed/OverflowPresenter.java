package unnamed;

import android.widget.PopupWindow;

/** Presents an action menu's overflow items in a popup. */
public class OverflowPresenter {
    public PopupWindow overflowPopup;

    public boolean isOverflowShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
