// Stand-in for Firebase components' stock providers; kind 5 is the empty provider (nothing available yet).
package unnamed;

public final class ProviderFactory implements FirebaseProvider {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The empty provider has no value.
        return null;
    }
}
