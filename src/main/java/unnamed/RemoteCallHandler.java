package unnamed;

// A remote call: runs against the connected client and completes the task source (client, source).
public interface RemoteCallHandler {
    void accept(Object client, Object completionSource);
}
