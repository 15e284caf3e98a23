// Stand-in for Firebase components' Provider: supplies a value on demand.
package unnamed;

public interface Provider2 {
    Object get();
}
