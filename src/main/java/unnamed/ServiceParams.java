/*
 * Holds a public-key credential and reads and writes it as a parcel of numbered fields 1 to 3.
 * writeToParcel frames the fields with begin and end, and the creator reads the end position from
 * the header, then takes fields until it is reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A public-key credential: id, type and raw id bytes. */
public final class ServiceParams extends ParcelRecord {
    public static final Parcelable.Creator<ServiceParams> CREATOR = new Parcelable.Creator<ServiceParams>() {
        @Override
        public ServiceParams createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            String id = null;
            String type = null;
            byte[] rawId = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each header give the field number; unknown numbers are
                // skipped so extra fields don't stop parsing, and a repeated number overwrites the
                // earlier value.
                switch ((char) header) {
                    case 1: id = ParcelReader.readString(parcel, header); break;
                    case 2: type = ParcelReader.readString(parcel, header); break;
                    case 3: rawId = ParcelReader.readByteArray(parcel, header); break;
                    default: ParcelReader.skipUnknown(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            // Fields absent from the parcel stay null.
            return new ServiceParams(id, type, rawId);
        }

        @Override
        public ServiceParams[] newArray(int size) {
            return new ServiceParams[size];
        }
    };

    public final String id;
    public final String type;
    public final byte[] rawId;

    public ServiceParams(String id, String type, byte[] rawId) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeString(dest, 1, id);
        ParcelWriter.writeString(dest, 2, type);
        ParcelWriter.writeByteArray(dest, 3, rawId);
        ParcelWriter.end(dest, start);
    }
}
