// Stand-in for one provider entry of a Firebase Auth account-info response.
package unnamed;

public final class ProviderInfoEntry {
    public String providerId;
    public String rawId;
    public String displayName;
    public String photoUrl;
    public String email;
    public String phoneNumber;
    public String rawUserInfo;
}
