// Stand-in for Firebase Auth's "link with phone" operation.
package unnamed;

public final class PhoneLinkOperation extends AuthOperation {
    public final PhoneCredential credential;
    public final int flags;

    public PhoneLinkOperation(PhoneCredential credential, int flags) {
        this.credential = CommonChecks.checkNotNull(credential);
        this.flags = flags;
    }

    @Override
    protected void apply(AccountRef user) {
        // Only records the provider id locally.
        user.providerIds.add(credential.getProvider());
    }
}
