package unnamed;

import android.view.MenuItem;

/** Told when the pointer enters or leaves an item of a shown menu (AppCompat MenuItemHoverListener). */
public interface MenuItemHoverCallback {
    void onMenuItemHoverEnter(MenuModel menu, MenuEntry item);

    void removeMenuCallbacks(MenuModel menu, MenuItem item);
}
