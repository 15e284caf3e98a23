package unnamed;

public final class TypeEnhancements {
    private TypeEnhancements() {
    }

    // a type rebuilt from `origin` keeps the enhancement `origin` had
    public static UnwrappedKotlinType inheritEnhancement(UnwrappedKotlinType type, UnwrappedKotlinType origin) {
        if (origin.enhancement != null && type != origin) {
            type.enhancement = origin.enhancement;
        }
        return type;
    }
}
