package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Two roles: the sign-in response parcel (version, connection status, resolve-account response), and, built with no arguments, the slot in which a login callback keeps its result (value). */
public final class ResultHolder extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(8);

    public final int versionCode;
    public final StatusInfo status;
    public final BinderHolder response;
    public Object value;

    public ResultHolder(int versionCode, StatusInfo status, BinderHolder response) {
        this.versionCode = versionCode;
        this.status = status;
        this.response = response;
    }

    /** The login-result slot role: empty until the callback stores its result in value. */
    public ResultHolder() {
        this(0, null, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeParcelable(dest, 2, status, flags);
        ParcelWriter.writeParcelable(dest, 3, response, flags);
        ParcelWriter.end(dest, start);
    }
}
