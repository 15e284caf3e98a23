package unnamed;

/** An unchecked error of the app. */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
