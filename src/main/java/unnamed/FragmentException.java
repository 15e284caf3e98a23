package unnamed;

/** A fragment misused ("Fragment ..."). */
public class FragmentException extends IllegalStateException {
    public FragmentException(String message) {
        super(message);
    }
}
