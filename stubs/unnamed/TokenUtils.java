// Stand-in for Firebase Auth's id-token reader: lifetime (exp - iat, seconds) from the JWT payload; 0 if unreadable.
package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class TokenUtils {
    private TokenUtils() {
    }

    public static long expiresInSeconds(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.", -1);
        if (parts.length < 2) {
            return 0L;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            return claims.optLong("exp") - claims.optLong("iat");
        } catch (IllegalArgumentException | JSONException e) {
            return 0L;
        }
    }
}
