package unnamed;

public final class LazyProvider implements Provider2 {
    public static final RegistrationContinuation registrationContinuation = new RegistrationContinuation();
    public static final ProviderFactory defaultFactory = new ProviderFactory(5);
    public RegistrationContinuation initializer;
    public volatile Provider2 delegate = defaultFactory;

    @Override
    public final Object get() {
        // Reads the volatile delegate on each call; throws NullPointerException while it is unset.
        return this.delegate.get();
    }
}
