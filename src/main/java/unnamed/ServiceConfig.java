/*
 * Carries one sign-in credential as nine immutable fields and writes them into a parcel in field
 * order 1 to 9. Text fields go through writeString, while the picture Uri and the nested
 * ServiceParams go through writeParcelable with the caller's flags. Reading back goes through
 * CREATOR.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A sign-in credential: id, names, picture, password, id token, phone number and public-key credential. */
public final class ServiceConfig extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(26);

    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String password;
    public final String googleIdToken;
    public final String phoneNumber;
    public final ServiceParams publicKeyCredential;

    public ServiceConfig(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String googleIdToken, String phoneNumber, ServiceParams publicKeyCredential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.phoneNumber = phoneNumber;
        this.publicKeyCredential = publicKeyCredential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        // The field numbers are what a reader matches on, as the creator in ServiceParams does, so
        // changing a number makes readers see a different field.
        ParcelWriter.writeString(dest, 1, id);
        ParcelWriter.writeString(dest, 2, displayName);
        ParcelWriter.writeString(dest, 3, givenName);
        ParcelWriter.writeString(dest, 4, familyName);
        ParcelWriter.writeParcelable(dest, 5, profilePictureUri, flags);
        ParcelWriter.writeString(dest, 6, password);
        ParcelWriter.writeString(dest, 7, googleIdToken);
        ParcelWriter.writeString(dest, 8, phoneNumber);
        // The credential is written as a nested parcelable, so its own writeToParcel runs inside
        // this block.
        ParcelWriter.writeParcelable(dest, 9, publicKeyCredential, flags);
        ParcelWriter.end(dest, start);
    }
}
