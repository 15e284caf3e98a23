/*
 * A Parcelable record of a sign-in's provider id, raw user info and new-user flag. It is stored as
 * a header-framed parcel of tagged fields, so writeToParcel and CREATOR must use the same field
 * ids, 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Additional info on a sign-in: provider id, the provider's raw user JSON and whether the user is new. */
public final class UserData extends ParcelRecord {
    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // These defaults stand for any field the parcel lacks: null strings and false.
            String providerId = null;
            String rawUserInfo = null;
            boolean isNewUser = false;
            // Reads fields until the end position taken from the header. The low 16 bits of each
            // field header give the field id, and any other id is skipped instead of failing the
            // read.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: providerId = ParcelReader.readString(parcel, header); break;
                    case 2: rawUserInfo = ParcelReader.readString(parcel, header); break;
                    case 3: isNewUser = ParcelReader.readBoolean(parcel, header); break;
                    default: ParcelReader.skipUnknown(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new UserData(providerId, rawUserInfo, isNewUser);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public final String providerId;
    public final String rawUserInfo;
    public final boolean isNewUser;

    public UserData(String providerId, String rawUserInfo, boolean isNewUser) {
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.isNewUser = isNewUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The start position returned here is what end needs to close the framing once all fields
        // are written.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 1, providerId);
        ParcelWriter.writeString(dest, 2, rawUserInfo);
        ParcelWriter.writeBoolean(dest, 3, isNewUser);
        ParcelWriter.end(dest, start);
    }
}
