package unnamed;

/** The network a connection runs over; NetworkConnectionInfo is its value form. */
public abstract class ConnectionInfo {
}
