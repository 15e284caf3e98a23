// Stands in for the Flutter engine's DartExecutor in its role as a BinaryMessenger.
package unnamed;

public interface ExecutorMessenger extends MessengerRef {
}
