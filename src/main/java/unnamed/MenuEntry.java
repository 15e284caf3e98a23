package unnamed;

/** An item of a menu model: id, title, enabled state and, when it opens one, its submenu. */
public class MenuEntry {
    public final int id;
    public CharSequence title;
    public boolean enabled = true;
    public MenuModel subMenu;

    public MenuEntry(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
