package unnamed;

/** Whether a type admits null. */
public final class NullabilityUtils {
    /** Marked nullable, a flexible type with a nullable upper bound, or a type parameter with a nullable bound. */
    public static boolean isNullableType(UnwrappedTypeModel type) {
        if (type instanceof FlexibleTypeModel) {
            return isNullableType(((FlexibleTypeModel) type).upper);
        }
        SimpleTypeRef t = (SimpleTypeRef) type;
        if (t.nullable) {
            return true;
        }
        if (t instanceof NotNullTypeModel) {
            return false;
        }
        ClassifierDescriptorRef d = t.constructor.getDeclaration();
        if (d instanceof TypeParameterDescriptorRef) {
            for (SimpleTypeRef bound : ((TypeParameterDescriptorRef) d).upperBounds) {
                if (isNullableType(bound)) {
                    return true;
                }
            }
        }
        return false;
    }
}
