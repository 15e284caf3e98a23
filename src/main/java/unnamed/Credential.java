package unnamed;

import android.os.Bundle;

/** A credential returned to the app: its type and its data. */
public class Credential {
    public final String type;
    public final Bundle data;

    public Credential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Credential(type=" + type + ")";
    }
}
