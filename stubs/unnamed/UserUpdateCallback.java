// Stand-in for Firebase Auth's callback told when an operation changed the signed-in user.
package unnamed;

public interface UserUpdateCallback {
    void onUserUpdated(AccountRef user);
}
