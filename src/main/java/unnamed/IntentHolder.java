package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** An activity result: version, result code and the data intent. */
public final class IntentHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(3);

    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public IntentHolder(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeInt(dest, 2, resultCode);
        ParcelWriter.writeParcelable(dest, 3, intent, flags);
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
