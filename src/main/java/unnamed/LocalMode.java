/*
 * Mode subtype whose one shared constant is named local with a false mask.
 */
package unnamed;

public final class LocalMode extends ModeBase {

    public static final LocalMode LOCAL = new LocalMode("local", false);

    public LocalMode(final String name, final boolean mask) {
        super(name, mask);
    }
}
