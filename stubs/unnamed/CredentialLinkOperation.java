// Stand-in for Firebase Auth's "link with credential" operation: the user gains the credential's provider.
package unnamed;

public final class CredentialLinkOperation extends AuthOperation {
    public final AuthCredentialRef credential;

    public CredentialLinkOperation(AuthCredentialRef credential) {
        this.credential = CommonChecks.checkNotNull(credential);
    }

    @Override
    protected void apply(AccountRef user) {
        user.providerIds.add(credential.getProvider());
    }
}
