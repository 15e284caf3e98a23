package unnamed;

/** Run after a hover delay: closes the menu shown after the hovered one, then opens the item's submenu. */
public final class HoverRunnable implements Runnable {
    public final PlatformMultiHandler owner;
    public final ShownMenu next;
    public final MenuEntry item;
    public final MenuModel menu;

    public HoverRunnable(PlatformMultiHandler owner, ShownMenu next, MenuEntry item, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) owner.payload;
        if (next != null) {
            popup.shouldCloseImmediately = true;
            next.menu.close();
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.id, 0);
        }
    }
}
