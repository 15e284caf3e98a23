package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A sign-in result: the user, the additional user info and the credential. */
public final class CompositeResult implements Parcelable {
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeParcelable(dest, 1, user, flags);
        ParcelWriter.writeParcelable(dest, 2, additionalUserInfo, flags);
        ParcelWriter.writeParcelable(dest, 3, credential, flags);
        ParcelWriter.end(dest, start);
    }

    @Override
    public boolean equals(Object other) {
        return ParcelWriter.sameFields(this, other);
    }

    @Override
    public int hashCode() {
        return ParcelWriter.fieldsHash(this);
    }
}
