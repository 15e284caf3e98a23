// Stands for the names of Lottie's JsonReader tokens.
package unnamed;

public final class JsonTokens {
    /** The name of the token with the 1-based ordinal token, as JsonTokenReader.peek() gives it. */
    public static String tokenName(int token) {
        return android.util.JsonToken.values()[token - 1].name();
    }
}
