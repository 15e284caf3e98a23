package unnamed;

import android.view.MenuItem;

/** Told when a menu item is clicked; true when handled. */
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
