package unnamed;

/** An error a host API answers with: its code and message (a CodedException without details). */
public class PluginError extends CodedException {
    public PluginError(String code, String message) {
        super(code, message, null);
    }
}
