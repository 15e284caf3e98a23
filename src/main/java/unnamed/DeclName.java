/*
 * Wraps a name string, and compares, hashes and prints by that string alone.
 */
package unnamed;

/** A declaration name; special names are written in angle brackets, as "<init>". */
public final class DeclName {
    public final String name;

    public DeclName(String name) {
        this.name = name;
    }

    public boolean isSpecial() {
        // Only the first character is tested: "<init>" is special, but "init>" is not.
        return name.startsWith("<");
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Two names are equal exactly when their strings are equal, which matches hashCode, so
        // names can serve as map keys.
        return other instanceof DeclName && name.equals(((DeclName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
