package unnamed;

import android.view.Menu;

/** A menu of the AppCompat menu system (MenuBuilder); a submenu answers the root of its menu tree. */
public interface MenuModel extends Menu {
  default MenuModel getRootMenu() {
    return this;
  }
}
