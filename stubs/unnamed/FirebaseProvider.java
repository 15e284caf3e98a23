// Stand-in for Firebase components' Provider: supplies a value on demand.
package unnamed;

public interface FirebaseProvider {
    Object get();
}
