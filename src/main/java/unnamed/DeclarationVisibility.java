package unnamed;

/** A declaration's visibility, rendered by its keyword. */
public final class DeclarationVisibility {
    public static final DeclarationVisibility PUBLIC = new DeclarationVisibility("public");
    public static final DeclarationVisibility PROTECTED = new DeclarationVisibility("protected");
    public static final DeclarationVisibility INTERNAL = new DeclarationVisibility("internal");
    public static final DeclarationVisibility PRIVATE = new DeclarationVisibility("private");
    public static final DeclarationVisibility LOCAL = new DeclarationVisibility("local");

    public final String keyword;

    public DeclarationVisibility(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return keyword;
    }
}
