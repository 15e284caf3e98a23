package unnamed;

import java.util.List;

/** Result of a font-family fetch: statusCode 0 OK, 1 wrong certificates, other unexpected; families holds one FontEntry[] per request. */
public final class FontFamilyResult {
    public final int statusCode;
    public final List families;

    public FontFamilyResult(int statusCode, List families) {
        this.statusCode = statusCode;
        this.families = families;
    }
}
