/*
 * Holds a resolve-account response and writes it to a Parcel as fields 1 to 5, between
 * ParcelWriter.begin and end, with the position from begin passed to end.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** A resolve-account response: version, account-accessor binder, status and two flags. */
public final class BinderHolder extends ParcelRecord {
    /**
     * Reading back goes through this SignInParcelCreator.
     */
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(11);

    public final int versionCode;
    public final IBinder accountAccessor;
    public final StatusInfo status;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public BinderHolder(int versionCode, IBinder accountAccessor, StatusInfo status, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.status = status;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        // The binder goes out through writeBinder, unlike the other fields.
        ParcelWriter.writeBinder(dest, 2, accountAccessor);
        // The status goes in as a nested parcelable with the caller's flags.
        ParcelWriter.writeParcelable(dest, 3, status, flags);
        ParcelWriter.writeBoolean(dest, 4, saveDefaultAccount);
        ParcelWriter.writeBoolean(dest, 5, fromCrossClientAuth);
        ParcelWriter.end(dest, start);
    }
}
