package unnamed;

/** The registry of services a plugin may use. */
public interface ServiceRegistry {
}
