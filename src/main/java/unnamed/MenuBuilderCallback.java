package unnamed;

import android.view.MenuItem;

/** Told when an item of a menu is chosen and when the menu's overflow should hide (AppCompat MenuBuilder.Callback). */
public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void hideOverflow(MenuModel menu);
}
