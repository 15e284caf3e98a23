package unnamed;

/** A type that is simple or flexible, never a wrapper. */
public abstract class UnwrappedTypeModel extends UnwrappedKotlinType implements KotlinTypeModel {
    @Override
    public abstract TypeConstructorEntry getConstructor();
}
