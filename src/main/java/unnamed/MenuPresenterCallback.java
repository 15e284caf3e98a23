package unnamed;

/** Told when a presented menu opens a submenu or closes (AppCompat MenuPresenter.Callback). */
public interface MenuPresenterCallback {
  /** Returns true when the callback handled the opening. */
  boolean openOverflowMenu(MenuModel menu);

  void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);
}
