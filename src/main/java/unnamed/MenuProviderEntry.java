package unnamed;

/** A menu provider added to a menu host; owner answers item selection and menu closing. */
public final class MenuProviderEntry {
    /** The provider's callbacks. */
    public interface Owner {
        boolean onItemSelected();

        void onMenuClosed();
    }

    public final Owner owner;

    public MenuProviderEntry(Owner owner) {
        this.owner = owner;
    }
}
