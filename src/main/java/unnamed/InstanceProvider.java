package unnamed;

// Provides an instance (javax.inject.Provider shape).
public interface InstanceProvider {
    Object get();
}
