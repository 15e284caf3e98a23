/*
 * Names a visibility by its keyword string, with two shared instances; equals isn't overridden, so
 * instances compare by identity and only PUBLIC matches a check against PUBLIC.
 */
package unnamed;

/** A declaration's visibility, rendered by its keyword. */
public final class DeclarationVisibility {
    public static final DeclarationVisibility PUBLIC = new DeclarationVisibility("public");
    public static final DeclarationVisibility PRIVATE = new DeclarationVisibility("private");

    public final String keyword;

    public DeclarationVisibility(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return keyword;
    }
}
