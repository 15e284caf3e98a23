package unnamed;

/** UninitializedMessageException: a built message lacks required fields. */
public class UninitializedException extends RuntimeException {
    public UninitializedException() {
        super("Message was missing required fields.");
    }
}
