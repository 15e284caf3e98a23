package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A popup showing a menu and the submenus opened from it, one ShownMenu each, root first. */
public class CascadingPopup {
    public final Handler handler;
    public final ArrayList<ShownMenu> showingMenus = new ArrayList<>();
    /** Set while a deeper menu is closed for a hover, so it closes without animation. */
    public boolean shouldCloseImmediately;

    public CascadingPopup(Looper looper) {
        this.handler = new Handler(looper);
    }
}
