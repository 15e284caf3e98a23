// Stand-in for Firebase Auth's feature flags, read once before a phone operation.
package unnamed;

public final class FeatureFlags {
    public static volatile boolean loaded;

    private FeatureFlags() {
    }

    public static void check() {
        loaded = true;
    }
}
