// Stand-in for Firebase Auth's API response type (what a request callback's onSuccess gets).
package unnamed;

public interface ApiResponse {
}
