// Stand-in for Firebase Auth's request dispatcher. With no backend, fresh tokens go straight to the callbacks.
package unnamed;

public class AuthRequestDispatcher {
    public void processTokens(SecureTokenState tokens, Object accountInfo, String providerId, Boolean isNewUser,
                              Object credential, AuthCallbacks callbacks, ApiResultCallback requestCallback) {
        CommonChecks.checkNotNull(tokens);
        CommonChecks.checkNotNull(callbacks);
        callbacks.deliverTokens(tokens);
    }
}
