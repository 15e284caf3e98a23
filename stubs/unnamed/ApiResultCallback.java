// Stand-in for Firebase Auth's API request callback.
package unnamed;

public interface ApiResultCallback {
    void onSuccess(ApiResponse response);

    void failWithMessage(String message);
}
