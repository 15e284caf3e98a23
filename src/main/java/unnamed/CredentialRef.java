/*
 * An auth credential of four strings that round-trips through a Parcel. writeToParcel writes them
 * as fields 1 to 4 in one frame. CREATOR reads that frame back by looping over field headers until
 * the frame's end, so fields can come in any order, and a field that never appears stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An auth credential: provider id, id token, access token and secret. */
public final class CredentialRef extends ParcelRecord {
    public static final Parcelable.Creator<CredentialRef> CREATOR = new Parcelable.Creator<CredentialRef>() {
        @Override
        public CredentialRef createFromParcel(Parcel parcel) {
            // readHeader gives the end position of this record's frame, and the loop below reads
            // until the parcel reaches it.
            int end = ParcelReader.readHeader(parcel);
            String provider = null;
            String idToken = null;
            String accessToken = null;
            String secret = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits of the header as the field number, so a
                // header whose low 16 bits are 3 fills the access token.
                switch ((char) header) {
                    case 1: provider = ParcelReader.readString(parcel, header); break;
                    case 2: idToken = ParcelReader.readString(parcel, header); break;
                    case 3: accessToken = ParcelReader.readString(parcel, header); break;
                    case 4: secret = ParcelReader.readString(parcel, header); break;
                    // Field numbers other than 1 to 4 go to skipUnknown, so the loop can move past
                    // them.
                    default: ParcelReader.skipUnknown(parcel, header);
                }
            }
            // checkEnd runs after the loop, against the same end position that bounded it.
            ParcelReader.checkEnd(parcel, end);
            // If a field number appears twice, the last value read wins.
            return new CredentialRef(provider, idToken, accessToken, secret);
        }

        @Override
        public CredentialRef[] newArray(int size) {
            return new CredentialRef[size];
        }
    };

    public final String provider;
    public final String idToken;
    public final String accessToken;
    public final String secret;

    public CredentialRef(String provider, String idToken, String accessToken, String secret) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.secret = secret;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 1, provider);
        ParcelWriter.writeString(dest, 2, idToken);
        ParcelWriter.writeString(dest, 3, accessToken);
        ParcelWriter.writeString(dest, 4, secret);
        ParcelWriter.end(dest, start);
    }
}
