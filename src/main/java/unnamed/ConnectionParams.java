/*
 * An immutable record of a version code, an int type and a Bundle. writeToParcel writes it as one
 * frame, with the two ints under fields 1 and 2 and the Bundle under field 3.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An extension entry of sign-in options: its version, extension type and data. */
public final class ConnectionParams extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(1);

    public final int versionCode;
    public final int type;
    public final Bundle bundle;

    public ConnectionParams(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field write has to fall between begin and the end call that receives its start
        // position.
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeInt(dest, 2, type);
        ParcelWriter.writeBundle(dest, 3, bundle);
        ParcelWriter.end(dest, start);
    }
}
