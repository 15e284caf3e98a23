package unnamed;

import java.util.Arrays;
import java.util.List;

/** A PKCE code challenge: the verifier, the challenge sent to the server and its method. */
public final class CodeChallenge {
    public final String verifier;
    public final String challenge;
    public final String method;

    public CodeChallenge(String verifier, String challenge, String method) {
        this.verifier = verifier;
        this.challenge = challenge;
        this.method = method;
    }

    public static CodeChallenge fromList(List list) {
        return new CodeChallenge((String) list.get(0), (String) list.get(1), (String) list.get(2));
    }

    public List<Object> toList() {
        return Arrays.asList(verifier, challenge, method);
    }
}
