package unnamed;

/** Unchecked data error: (int) a `when` with no matching branch, (String) bad data at a JSON path. */
public class DataException extends RuntimeException {
    public DataException(int unused) {
        super();
    }

    public DataException(String message) {
        super(message);
    }
}
