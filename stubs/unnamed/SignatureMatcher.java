// Stands in for the Kakao SDK's signature check: a signing certificate (as its hex chars string)
// matches when the hex SHA-256 of those chars is one of the known hashes.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

public final class SignatureMatcher {
    public static boolean matchesAny(String signatureChars, Collection<String> hashes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatureChars.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hashes.contains(hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
