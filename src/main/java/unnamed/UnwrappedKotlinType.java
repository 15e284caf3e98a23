package unnamed;

// A type that is no wrapper (simple or flexible); `enhancement` is the type it was enhanced to, if any.
public abstract class UnwrappedKotlinType extends KotlinTypeRef {
    public KotlinTypeRef enhancement;

    @Override
    public UnwrappedKotlinType unwrap() {
        return this;
    }
}
