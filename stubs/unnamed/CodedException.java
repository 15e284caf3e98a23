// Stand-in for the Firebase Auth plugin's Flutter error (not served here): an exception with a code and details.
package unnamed;

public class CodedException extends RuntimeException {
    public final String code;
    public final Object details;

    public CodedException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
