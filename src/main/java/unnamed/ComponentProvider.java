package unnamed;

// Provides one component of the event store.
public interface ComponentProvider extends InstanceProvider {
}
