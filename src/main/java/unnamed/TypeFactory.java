package unnamed;

/** Makes flexible types; equal bounds give the bound itself. */
public final class TypeFactory {
    public static UnwrappedTypeModel flexibleType(SimpleTypeRef lower, SimpleTypeRef upper) {
        return lower.equals(upper) ? lower : new FlexibleTypeModel(lower, upper);
    }

    public static UnwrappedKotlinType flexibleType(SimpleKotlinType lower, SimpleKotlinType upper) {
        return lower == upper ? lower : new FlexibleKotlinType(lower, upper);
    }
}
