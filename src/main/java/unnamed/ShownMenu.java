package unnamed;

/** A menu that a cascading popup is showing, with its depth in the cascade. */
public final class ShownMenu {
    public final MenuModel menu;
    public final int position;

    public ShownMenu(MenuModel menu, int position) {
        this.menu = menu;
        this.position = position;
    }
}
