/*
 * Response subtype that carries one credential and bases equality, hashing and its string form on
 * that single field.
 */
package unnamed;

/**
 * Successful result holding the obtained credential.
 */
public final class GetCredentialSuccess extends CredentialResponse {

    public final Credential credential;

    public GetCredentialSuccess(Credential credential) {
        this.credential = credential;
    }

    @Override
    public final boolean equals(Object other) {
        // Only an exact GetCredentialSuccess can match; null or any other class gives false.
        if (other == null || !other.getClass().equals(GetCredentialSuccess.class)) {
            return false;
        }

        if (this == other) {
            return true;
        }

        GetCredentialSuccess that = (GetCredentialSuccess) other;
        return ContextKt.areEqual(credential, that.credential);
    }

    @Override
    public final int hashCode() {
        // The class hash times 31 is added to the credential's hash, so equal credentials give
        // equal hashes.
        int result = GetCredentialSuccess.class.hashCode() * 31;
        return ContextKt.hashCodeOf(credential) + result;
    }

    @Override
    public final String toString() {
        return "GetCredentialSuccess(credential=" + credential + ")";
    }
}
