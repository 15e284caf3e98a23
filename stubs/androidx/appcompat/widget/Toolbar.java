// Stand-in for androidx.appcompat.widget.Toolbar (AppCompat, not on Maven Central): its menu view and menu-host providers.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends FrameLayout {
    /** The toolbar's menu providers (androidx MenuHostHelper). */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
    }

    /** Menu view. */
    public ActionMenuView a;
    /** Menu host helper. */
    public final MenuHost c0 = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }
}
