package unnamed;

/** Stands for the names of Lottie's JsonReader tokens. */
public final class JsonTokens {
    /** The name of the token with the 1-based ordinal token, as JsonTokenReader.peek() gives it. */
    public static String tokenName(int token) {
        return android.util.JsonToken.values()[token - 1].name();
    }
}
