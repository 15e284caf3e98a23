package unnamed;

// Answer to a message sent to Flutter.
public interface ReplyHandler {
    void removeFromQueue(Object reply);
}
