package unnamed;

public final class LazyProvider implements FirebaseProvider {
    public static final RegistrationContinuation registrationContinuation = new RegistrationContinuation();
    public static final ProviderFactory defaultFactory = new ProviderFactory(5);
    public RegistrationContinuation initializer;
    public volatile FirebaseProvider delegate = defaultFactory;

    @Override
    public final Object get() {
        // Reads the volatile delegate on each call; until one is set, the empty provider answers null.
        return this.delegate.get();
    }
}
