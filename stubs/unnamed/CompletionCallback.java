// Stand-in for the Naver login SDK's OAuth callback (not served here): success, or failure with code and description.
package unnamed;

public interface CompletionCallback {
    void onSuccess();

    void setMessage(String errorCode, String errorDescription);
}
