// Stand-in for androidx.appcompat.widget.ActionMenuView (AppCompat, not on Maven Central): the fields the code reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.MenuItemClickListener;
import unnamed.OverflowPresenter;
import unnamed.PlatformMultiHandler;

public class ActionMenuView extends LinearLayout {
    /** Item click listener. */
    public MenuItemClickListener S;
    /** Menu builder callback. */
    public PlatformMultiHandler N;
    /** Overflow presenter. */
    public OverflowPresenter M;

    public ActionMenuView(Context context) {
        super(context);
    }
}
