package unnamed;

// The storage schema an event store is built on (what its first component provider gives).
public interface EventStore {
}
