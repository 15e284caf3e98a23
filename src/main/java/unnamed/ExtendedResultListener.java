/*
 * Interface that extends ListenerBase and declares no methods of its own.
 */
package unnamed;

public interface ExtendedResultListener extends ListenerBase {
}
