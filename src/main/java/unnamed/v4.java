package unnamed;

import java.util.List;

/** Result of a font-family fetch: code 0 OK, 1 wrong certificates, other unexpected; payload holds one FontEntry[] per request. */
public final class v4 {
    public final int code;
    public final List payload;

    public v4(int code, List payload) {
        this.code = code;
        this.payload = payload;
    }
}
