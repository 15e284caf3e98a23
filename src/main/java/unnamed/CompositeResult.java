/*
 * A sign-in result that writes its three parts into a Parcel as one framed record, each as a
 * nested Parcelable: the user under field 1, the additional user info under field 2 and the
 * credential under field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A sign-in result: the user, the additional user info and the credential. */
public final class CompositeResult extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(29);

    public final AccountRef user;
    public final UserData additionalUserInfo;
    public final CredentialRef credential;

    public CompositeResult(AccountRef user, UserData additionalUserInfo, CredentialRef credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The start position from begin must reach end once all three fields are written.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeParcelable(dest, 1, user, flags);
        ParcelWriter.writeParcelable(dest, 2, additionalUserInfo, flags);
        ParcelWriter.writeParcelable(dest, 3, credential, flags);
        ParcelWriter.end(dest, start);
    }
}
