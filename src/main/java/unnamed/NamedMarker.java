/*
 * Pairs a name with an int id and prints itself as the name in angle brackets.
 */
package unnamed;

/** A named marker value. */
public final class NamedMarker {
    public final String name;
    public final int id;

    public NamedMarker(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        // A name "main" prints as "<main>".
        return "<" + name + ">";
    }
}
